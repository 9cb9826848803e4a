/*
 * Walks the Revise part of the app screen by screen on a fresh Terminale générale install. It
 * covers subjects to chapters to chapter details, the subject filter, and a lesson's text, audio,
 * video, related quizzes and report. It also follows quizzes from premium gating through
 * answering, correction and the score screen to resuming. Each test calls start, which also fixes
 * the duration MediaPlayer reports. Screens are opened from their build intents or by clicking
 * visible text, with Host.follow, looper idling and ShadowDialog used to reach what a click starts
 * or pops up.
 */
package com.garrino.examen.revision

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.BApplication
import com.garrino.examen.R
import com.garrino.examen.domain.section.Section
import com.garrino.examen.home.HomeActivity
import com.garrino.examen.lesson.LessonActivity
import com.garrino.examen.lesson.LessonVideoFragment
import com.garrino.examen.quiz.QuizActivity
import com.garrino.examen.quiz.result.ExerciseResultListActivity
import com.garrino.examen.report.ReportIssueDialogFragment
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** The Revise jobs, through the app's own screens with the real BApplication. */
@RunWith(RobolectricTestRunner::class)
class RevisionJobsTest {

    /**
     * A getter, so each use reads the current test's application. Robolectric creates a new one
     * for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BApplication

    /**
     * A fresh install for a Terminale générale pupil; the phone plays a lesson's audio file of
     * 1 min 30.
     */
    private fun start() {
        Host.startProcess()
        // MediaInfo takes a duration of 90 000 ms and no preparation delay. The lesson test
        // expects that duration to show as 01:30.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(90_000, 0) }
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
        // 2 fiches · 4 quiz is the counts line shown under a subject's name.
        assertTrue(Host.texts(home.window.decorView).containsAll(listOf("Philosophie", "2 fiches · 4 quiz")))

        home.clickRow(R.id.revision_recycler_view, 1)
        Host.follow(home)
        // Home shows the chosen subject's chapters in place of the subject list, with no new
        // activity started.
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
        // The filter is started for a result, so the request is taken from the shadow. Its result
        // is later handed back to home with receiveResult.
        val request = shadowOf(home).nextStartedActivityForResult
        val filter = Host.open(request.intent)
        assertTrue(filter is TopicFilterActivity)

        filter.clickRow(R.id.filter_recycler_view, 1)
        filter.findViewById<View>(R.id.validate_button).performClick()
        // Validating finishes the filter. Robolectric does not deliver the result by itself, hence
        // the receiveResult call.
        assertTrue(filter.isFinishing)
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null)
        Host.follow(home)
        assertFalse(Host.texts(home.window.decorView).contains("Philosophie"))
    }

    @Test
    fun aLessonShowsItsTextVideoAudioRelatedQuizzesAndReport() {
        start()
        val lesson = Host.open(LessonActivity.buildIntent(app, "fec7ecc08a92040f6c43b2e2")) as AppCompatActivity
        assertTrue(Host.texts(lesson.window.decorView).containsAll(listOf("La conscience : l'essentiel", "01:30")))
        // The lesson body goes into the WebView as data. It must hold the text and a reference to
        // the tex-svg.js script.
        val page = shadowOf(lesson.findViewById<WebView>(R.id.lesson_web_view)).lastLoadDataWithBaseURL.data
        assertTrue(page.contains("Je pense, donc je suis") && page.contains("tex-svg.js"))
        // The video is shown by a LessonVideoFragment, found by its tag.
        assertNotNull(lesson.supportFragmentManager.findFragmentByTag(LessonVideoFragment.TAG))

        lesson.findViewById<View>(R.id.related_quiz_button).performClick()
        // Idling the main looper runs the posted work, so the bottom sheet is attached before it
        // is looked up by tag.
        shadowOf(lesson.mainLooper).idle()
        val sheet = lesson.supportFragmentManager.findFragmentByTag("RelatedQuizBottomSheetDialogFragment") as DialogFragment
        // The sheet lists exactly these two related quizzes, in this order.
        assertEquals(listOf("Quiz : La conscience", "Entraînement : La conscience"), Host.texts(sheet.dialog!!.window!!.decorView))

        // clickMenuItem fires the report item as if it were chosen from the toolbar menu.
        shadowOf(lesson).clickMenuItem(R.id.action_report_issue)
        shadowOf(lesson.mainLooper).idle()
        assertNotNull(lesson.supportFragmentManager.findFragmentByTag(ReportIssueDialogFragment.TAG))
    }

    @Test
    fun aPremiumQuizAsksForPremiumAndAFreeQuizStartsForAnAnonymousUser() {
        start()
        val details = Host.open(ChapterDetailsActivity.buildIntent(app, "24fad5b1c2d40c5b05ec5f54", "Le devoir"))
        Host.click(details.window.decorView, "Quiz")
        // Idling lets the Quiz tab's list show before its rows are clicked.
        shadowOf(details.mainLooper).idle()
        Host.click(details.window.decorView, "Quiz : Le devoir")
        Host.follow(details)
        // The premium quiz opens a dialog with only these two buttons instead of starting.
        assertEquals(listOf("Annuler", "Voir les offres"), Host.texts(ShadowDialog.getLatestDialog().window!!.decorView))

        Host.click(details.window.decorView, "Entraînement : Le devoir")
        // The free training quiz starts as a QuizActivity for the anonymous user.
        val quiz = Host.open(Host.follow(details))
        assertTrue(quiz is QuizActivity)
        assertTrue(Host.texts(quiz.window.decorView).contains("Entraînement : Le devoir"))
    }

    /** The chapter "La conscience" opens its first quiz, as its quiz list does. */
    private fun conscienceQuiz() = Host.open(QuizActivity.buildIntentStandardQuiz(app, "724aad5e72793045b3857a8f", "ecccf2ccd6e7c8b479888156"))

    /**
     * One answer takes two calls: the first shows the correction, the second moves to the next
     * question or to the score.
     */
    private fun Activity.next() {
        findViewById<View>(R.id.fab).performClick()
        Host.follow(this)
    }

    /** Picks the missing word [word] from the gap's answer sheet. */
    private fun Activity.fillGap(word: String) {
        // The gap opens a dialog of words to pick from. Idling before the pick lets the dialog
        // open, and idling after lets the choice apply.
        findViewById<View>(R.id.missing_text_component).performClick()
        shadowOf(mainLooper).idle()
        Host.click(ShadowDialog.getLatestDialog().window!!.decorView, word)
        shadowOf(mainLooper).idle()
    }

    @Test
    fun theThreeQuestionTypesAreAnsweredThenCorrectedWithTheirExplanation() {
        start()
        val quiz = conscienceQuiz()
        // 1 / 2 is the question counter. The fab stays hidden until an answer is picked.
        assertTrue(Host.texts(quiz.window.decorView).containsAll(listOf("Quel philosophe a écrit « Je pense, donc je suis » ?", "1 / 2")))
        assertFalse(quiz.findViewById<View>(R.id.fab).isShown)
        // Kant is picked, so the correction says the answer is wrong. The explanation is locked
        // for a non-premium user.
        listOf("Kant", "L'inconscient", "La perception").forEach { Host.click(quiz.window.decorView, it) }
        quiz.next()
        assertTrue(Host.texts(quiz.window.decorView).containsAll(listOf("Mauvaise réponse", "Débloque l’explication avec le Premium")))

        quiz.next()
        assertTrue(Host.texts(quiz.window.decorView).containsAll(listOf("Pour", "psychique", "2 / 2")))
        // inconsciente fills the gap and is corrected as Bonne réponse.
        quiz.fillGap("inconsciente")
        quiz.next()
        assertTrue(Host.texts(quiz.window.decorView).containsAll(listOf("inconsciente", "Bonne réponse")))
    }

    @Test
    fun anExerciseImageOpensZoomed() {
        start()
        val quiz = Host.open(QuizActivity.buildIntentStandardQuiz(app, "ff8ee9169c395198b711f534", "e22956675f706b9cbb89d4f0"))
        quiz.findViewById<View>(R.id.exercise_image).performClick()
        shadowOf(quiz.mainLooper).idle()
        // The click opens a dialog that holds a photo_view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.photo_view))
    }

    @Test
    fun theScoreListsTheAnswersToReviewAndOffersTheNextQuizAndTheLesson() {
        start()
        // Qualifiers set at run time apply to activities created afterwards, so this comes before
        // the quiz opens.
        RuntimeEnvironment.setQualifiers("h800dp") // a phone tall enough for the list under the score
        val quiz = conscienceQuiz()
        listOf("Descartes", "L'inconscient", "La perception").forEach { Host.click(quiz.window.decorView, it) }
        quiz.next(); quiz.next()
        quiz.fillGap("visible")
        // After the gap is filled, two more next calls go to the correction and then the score
        // screen. The score screen shows 2/3 and a link to each question.
        quiz.next(); quiz.next()
        assertTrue(Host.texts(quiz.window.decorView).containsAll(listOf("2/3", "Question 1", "Question 2", "Quiz suivant")))
        // Sharing a battle link needs Play services: the app says to try again.
        Host.click(quiz.window.decorView, "Défie tes amis")
        Host.follow(quiz)
        assertTrue(Host.texts(quiz.window.decorView).contains("Une erreur est survenue. Réessaie ou contacte-nous."))

        Host.click(quiz.window.decorView, "Question 1")
        // Question 1 opens ExerciseResultListActivity, which shows Descartes marked Bonne réponse.
        val review = Host.open(Host.follow(quiz))
        assertTrue(review is ExerciseResultListActivity)
        assertTrue(Host.texts(review.window.decorView).containsAll(listOf("Descartes", "Bonne réponse")))

        // The one free quiz of an anonymous user is spent: the next one asks to sign in.
        Host.click(quiz.window.decorView, "Quiz suivant")
        Host.follow(quiz)
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Connecte-toi pour accéder à ce contenu."))
        Host.click(quiz.window.decorView, "Voir le cours")
        // Voir le cours starts LessonActivity, checked by the started intent's class name without
        // opening it.
        assertEquals(LessonActivity::class.java.name, Host.follow(quiz)!!.component!!.className)
    }

    @Test
    fun aStartedQuizOffersToContinueOrRestart() {
        start()
        val quiz = conscienceQuiz()
        // Only the first question is answered, which leaves the quiz started. The chapter details
        // then show it as Quiz en cours.
        listOf("Descartes", "L'inconscient").forEach { Host.click(quiz.window.decorView, it) }
        quiz.next(); quiz.next()
        // The chapter id is the second id conscienceQuiz passes, so this is the chapter of the
        // quiz just begun.
        val details = Host.open(ChapterDetailsActivity.buildIntent(app, "ecccf2ccd6e7c8b479888156", "La conscience"))
        Host.click(details.window.decorView, "Quiz")
        shadowOf(details.mainLooper).idle()
        assertTrue(Host.texts(details.window.decorView).contains("Quiz en cours"))
        Host.click(details.window.decorView, "Quiz : La conscience")
        Host.follow(details)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The dialog offers only Recommencer and Continuer. Continuer resumes at the gap question,
        // shown by 2 / 2.
        assertEquals(listOf("Tu as déjà commencé ce quiz.", "Recommencer", "Continuer"), Host.texts(dialog))
        Host.click(dialog, "Continuer")
        assertTrue(Host.texts(Host.open(Host.follow(details)).window.decorView).containsAll(listOf("Complète la phrase.", "2 / 2")))
    }
}
