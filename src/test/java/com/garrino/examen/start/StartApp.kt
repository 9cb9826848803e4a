/*
 * Builds one intent: a view intent for the start.link system property, or else the launcher
 * intent. It hands that intent to Host after startProcess. It then reports the activity Host ends
 * on through its class name, its on-screen texts and a PNG of its decor view.
 */
package com.garrino.examen.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command, not a test (surefire runs it only when named): the host's part of
 * a start. It opens the launcher activity that the manifest names (or the `app://bac/...` link of
 * -Dstart.link) with the real BApplication, follows the activities the app starts, lets the looper
 * run until idle, prints the texts on screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val link = System.getProperty("start.link")
        // A missing or blank property falls back to the launcher intent. A given link is limited
        // by setPackage to activities of this app.
        val intent = if (link.isNullOrBlank()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        }
        Host.startProcess()
        val activity = Host.open(intent)
        val screen = activity.window.decorView
        println("Screen: ${activity.javaClass.name}")
        Host.texts(screen).forEach { println("  $it") }
        // createBitmap throws unless the decor view has a non-zero width and height. The drawing
        // holds real pixels only because the class runs in native graphics mode.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target directory must already
        // exist. PNG is lossless, so the quality of 100 is ignored.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: target/start.png")
    }
}
