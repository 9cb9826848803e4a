/*
 * Checks a quiz download as the media library sees it, with a plain Application in place of the
 * app's own. A listener connected for one id receives callbacks when download rows are written.
 * The same DAO then lists and deletes the row. Every DAO call runs on one background thread while
 * the test waits, and the main looper is idled in a loop until the listener reports success.
 */
package com.garrino.mediadownload

import android.app.Application
import android.os.Looper
import com.garrino.examen.start.Host
import com.garrino.mediadownload.internal.db.DownloadInfo
import com.garrino.mediadownload.internal.db.MediaDatabase
import com.garrino.mediadownload.model.DownloadStatus
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadedMediaTest {

    /**
     * One thread, so DAO calls run one after another in the order the test submits them.
     */
    private val background = Executors.newSingleThreadExecutor()

    /**
     * Blocks until the block has run on the background thread. A throw inside comes back wrapped
     * in an ExecutionException from get.
     */
    private fun <T> inBackground(block: () -> T): T = background.submit(block).get()

    @Test
    fun downloadedQuizIsShownListedAndRemoved() {
        Host.startProcess()
        val app = RuntimeEnvironment.getApplication()
        val downloadDao = MediaDatabase.getInstance(app).downloadDao
        val events = mutableListOf<String>()
        DownloadMediaListener(app, false).connect("quiz1", object : DownloadCallback {
            override fun onStart() { events.add("start") }
            override fun onProgress(percent: Int) { events.add("progress $percent") }
            override fun onSuccess() { events.add("success") }
            override fun onStop() { events.add("stop") }
        })

        // The rows that DownloadMediaJobIntentService writes for a finished download.
        inBackground { downloadDao.insert(DownloadInfo("quiz1", DownloadStatus.RUNNING.dbValue, 0)) }
        // A running row and then a success row for the same id are written in that order, and the
        // events only have to end on success.
        inBackground { downloadDao.insert(DownloadInfo("quiz1", DownloadStatus.SUCCESS.dbValue, 0)) }
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to 5 s, idling the main looper each time so callbacks posted
        // there run. If time runs out, the assertion below reports the last event.
        while (events.lastOrNull() != "success" && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("success", events.last())

        // What MediaManager lists and removes.
        assertEquals(listOf("quiz1"), inBackground { downloadDao.getAllDownloadInfo().map { it.id } })
        // The row is removed by its id alone.
        inBackground { downloadDao.delete("quiz1") }
        assertTrue(inBackground { downloadDao.getAllDownloadInfo() }.isEmpty())
    }
}
