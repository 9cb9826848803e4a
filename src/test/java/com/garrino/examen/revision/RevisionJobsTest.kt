package com.garrino.examen.revision

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.garrino.examen.lesson.LessonActivity
import com.garrino.examen.lesson.LessonVideoFragment
import com.garrino.examen.report.ReportIssueDialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.BApplication
import com.garrino.examen.R
import com.garrino.examen.domain.section.Section
import com.garrino.examen.home.HomeActivity
import com.garrino.examen.revision.chapterDetails.ChapterDetailsActivity
import com.garrino.examen.revision.filter.TopicFilterActivity
import com.garrino.examen.start.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** The Revise jobs (J11-J16), through the app's own screens, with the real BApplication. */
@RunWith(RobolectricTestRunner::class)
class RevisionJobsTest {

    private val app get() = RuntimeEnvironment.getApplication() as BApplication

    /** A Terminale générale pupil. */
    private fun start() {
        Host.startProviders()
        app.sectionRepository.setSection(Section.TERMINALE_GENERALE)
    }

    /** Home on the Revision tab. */
    private fun revisionTab(): Activity {
        start()
        return Host.open(HomeActivity.buildIntent(app, Uri.parse("bac://home/revision")))
    }

    private fun Activity.clickRow(listId: Int, position: Int) =
        findViewById<RecyclerView>(listId).findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun subjectsOpenTheirChaptersThenAChapterDetails() {
        val home = revisionTab()
        assertTrue(Host.texts(home.window.decorView).containsAll(listOf("Philosophie", "2 fiches · 4 quiz")))

        home.clickRow(R.id.revision_recycler_view, 1)
        Host.follow(home)
        assertTrue(Host.texts(home.window.decorView).containsAll(listOf("La conscience", "Le devoir")))

        home.clickRow(R.id.chapter_recycler_view, 0)
        val details = Host.open(Host.follow(home))
        assertTrue(details is ChapterDetailsActivity)
        assertTrue(Host.texts(details.window.decorView).containsAll(listOf("Fiches", "Quiz", "La conscience : l'essentiel")))
    }

    @Test
    fun subjectFilterHidesAnUncheckedSubject() {
        val home = revisionTab()
        home.findViewById<View>(R.id.topic_filter_fab).performClick()
        val request = shadowOf(home).nextStartedActivityForResult
        val filter = Host.open(request.intent)
        assertTrue(filter is TopicFilterActivity)

        filter.clickRow(R.id.filter_recycler_view, 1)
        filter.findViewById<View>(R.id.validate_button).performClick()
        assertTrue(filter.isFinishing)
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null)
        Host.follow(home)
        assertFalse(Host.texts(home.window.decorView).contains("Philosophie"))
    }

    @Test
    fun aLessonShowsItsTextVideoAudioRelatedQuizzesAndReport() {
        start()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(90_000, 0) }
        val lesson = Host.open(LessonActivity.buildIntent(app, "fec7ecc08a92040f6c43b2e2")) as AppCompatActivity
        assertTrue(Host.texts(lesson.window.decorView).containsAll(listOf("La conscience : l'essentiel", "01:30")))
        val page = shadowOf(lesson.findViewById<WebView>(R.id.lesson_web_view)).lastLoadDataWithBaseURL.data
        assertTrue(page.contains("Je pense, donc je suis") && page.contains("tex-svg.js"))
        assertNotNull(lesson.supportFragmentManager.findFragmentByTag(LessonVideoFragment.TAG))

        lesson.findViewById<View>(R.id.related_quiz_button).performClick()
        shadowOf(lesson.mainLooper).idle()
        val sheet = lesson.supportFragmentManager.findFragmentByTag("RelatedQuizBottomSheetDialogFragment") as DialogFragment
        assertEquals(listOf("Quiz : La conscience", "Entraînement : La conscience"), Host.texts(sheet.dialog!!.window!!.decorView))

        shadowOf(lesson).clickMenuItem(R.id.action_report_issue)
        shadowOf(lesson.mainLooper).idle()
        assertNotNull(lesson.supportFragmentManager.findFragmentByTag(ReportIssueDialogFragment.TAG))
    }
}
