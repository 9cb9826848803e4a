/*
 * Stands in for the device around a start in Robolectric tests. startProcess clears static
 * database singletons and creates the manifest's content providers. open resolves intents to
 * activity classes and chains through every activity that one starts. follow, await, find, click
 * and texts let the main looper run, then read or press what is on screen. Every view walk skips
 * subtrees that are not shown, so hidden screens never match. Callers run startProcess before
 * their first open.
 */
package com.garrino.examen.start

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrino.asset.manager.internal.AssetDatabase
import com.garrino.mediadownload.internal.db.MediaDatabase
import com.garrino.userlearningdatastorage.UserDatabaseHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The phone's part of a start, which Robolectric leaves out or does by steps: a process starts
 * with no static state and creates the providers that the manifest names, an activity that the app
 * starts is opened, and the main looper runs while the app's background calls come back.
 */
object Host {

    /** Robolectric keeps the classes of the last test: the databases they hold go, as in a new process. */
    fun startProcess() {
        // Each listed class must declare a static field named instance, or getDeclaredField throws
        // NoSuchFieldException. Setting it with a null receiver only works on a static field, and
        // it drops the object the field held.
        listOf(UserDatabaseHelper::class.java, AssetDatabase::class.java, MediaDatabase::class.java).forEach {
            it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        val app = RuntimeEnvironment.getApplication()
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        // providers is null when the manifest names none, and then nothing is created. Each
        // provider is built from its own ProviderInfo, so it gets the manifest's settings,
        // meta-data included.
        app.packageManager.getPackageInfo(app.packageName, flags).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** Opens [intent]'s activity, then each activity that the shown one starts; returns the last. */
    fun open(first: Intent?): Activity {
        val packageManager = RuntimeEnvironment.getApplication().packageManager
        var intent = first
        var activity: Activity? = null
        while (intent != null) {
            // resolveActivity returns null when no activity matches the intent, and the !! then
            // throws. setup takes the activity through create, start and resume to visible, as a
            // launch would.
            val name = packageManager.resolveActivity(intent, 0)!!.activityInfo.name
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
            // For example, a launcher intent whose screen starts a second activity during follow
            // loops twice and returns the second. A screen that starts nothing ends the loop with
            // a null intent.
            intent = follow(activity)
        }
        // With a null first intent the loop never runs and this !! throws.
        return activity!!
    }

    /** Lets the looper run until idle; the next activity that [activity] started, if any. */
    fun follow(activity: Activity): Intent? {
        // Always runs 30 rounds of idle plus a 100 ms sleep, about 3 s, whether or not work is
        // pending, so work on other threads has time to post back to the main looper.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // Returns at most one start per call. Robolectric hands out started intents in turn, so a
        // later call gives the next one, or null.
        return shadowOf(activity).nextStartedActivity
    }

    /** Lets the looper run until [done] holds, or 30 s pass on a slow machine; whether it holds. */
    fun await(done: () -> Boolean): Boolean {
        // done is checked before each round, so a condition already true returns at once without
        // idling. 300 rounds of 100 ms give the 30 s limit, and done is checked once more after
        // the last round.
        repeat(300) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        return done()
    }

    /** The shown text view of [root] that reads [text]. */
    fun find(root: View, text: String): View? = when {
        // Searches depth first in child order and matches the whole text exactly. The first shown
        // match wins, and text that is only part of a view's text is not found.
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the clickable view that holds [text], as a finger on that text does. */
    fun click(root: View, text: String) {
        // The chain starts at the matched view itself and climbs its parents. A null from find
        // throws at !!, and a chain with no clickable view throws NoSuchElementException from
        // first.
        generateSequence(find(root, text)!!) { it.parent as? View }.first { it.isClickable }.performClick()
    }

    /**
     * Collects the non-blank texts of every shown text view in depth-first child order, the order
     * that list-equality assertions compare against. Hidden subtrees and empty or whitespace-only
     * texts are left out.
     */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
