/*
 * Exercises the Coach tab and the dialogs shown when Home starts, for a Terminale générale pupil
 * with the real BApplication. freshInstall runs before each test, calling Host.startProcess and
 * storing the section. openHome can sign a new account in before opening Home.
 * failedPhilosophyQuizToday writes a quiz score, a quiz status and two revision timestamps
 * straight into storage, so the dashboard has data to show. coachDialog finds the dialogs that
 * CoachFragment shows in its own child fragment manager.
 */
package com.garrino.examen.coach

import android.Manifest
import android.view.View
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garrino.api.auth.AuthManager
import com.garrino.examen.BApplication
import com.garrino.examen.R
import com.garrino.examen.dialog.AlertDialogFragment
import com.garrino.examen.dialog.PremiumAccessDialogFragment
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.section.Section
import com.garrino.examen.home.HomeActivity
import com.garrino.examen.lesson.LessonActivity
import com.garrino.examen.quiz.QuizActivity
import com.garrino.examen.start.Host
import com.garrino.userlearningdatastorage.ContentStatus
import com.garrino.userlearningdatastorage.UserDatabaseHelper
import com.garrino.userlearningdatastorage.entities.QuizScoreDb
import com.garrino.userlearningdatastorage.entities.StandardQuizStatusDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Coach and Home for a Terminale générale pupil, with the real BApplication. */
@RunWith(RobolectricTestRunner::class)
class CoachJobsTest {

    /**
     * The shared application whose repositories and database the tests seed and read.
     */
    private val app = RuntimeEnvironment.getApplication() as BApplication

    @Before
    fun freshInstall() {
        Host.startProcess()
        // Runs before every test, so each one starts from the same section whatever earlier tests
        // changed.
        app.sectionRepository.setSection(Section.TERMINALE_GENERALE)
    }

    /** Home on its Coach tab; [signedIn]: a new account of the stand-in server, through the app's own sign-in. */
    private fun openHome(signedIn: Boolean = false): FragmentActivity {
        // nanoTime makes each account address unique across tests.
        val email = "coach.b.${System.nanoTime()}@exemple.fr"
        // The sign-in finishes before Home opens, so Home starts with the session already in
        // place.
        if (signedIn) runBlocking { AuthManager(app, false).run { register(email, "Revision2024!"); login(email, "Revision2024!") } }
        return Host.open(HomeActivity.buildIntent(app)) as FragmentActivity
    }

    /** Stored as a finished quiz stores it: the philosophy quiz "La conscience" ended today at 1 / 3 (success at 2), after revising yesterday. */
    private fun failedPhilosophyQuizToday() = runBlocking(Dispatchers.IO) {
        // Writes through the app's own database helper on Dispatchers.IO, outside the main thread.
        val db = UserDatabaseHelper.getInstance(app).db
        // The section id comes from the current section's database name for ExamType.BAC, so the
        // rows attach to the stored section.
        val sectionId = UserDatabaseHelper.getInstance(app).getSectionId(app.sectionRepository.getSectionDbName(ExamType.BAC))
        // The doc comment reads these values as 1 out of 3 with success at 2. The same quiz id
        // links this score to the status row below.
        db.quizScoreDao().insertScore(QuizScoreDb(0, sectionId, 1f, 3f, 2f, "724aad5e72793045b3857a8f"))
        db.standardQuizStatusDao().insertOrUpdateQuizStatus(StandardQuizStatusDb("724aad5e72793045b3857a8f", sectionId, ContentStatus.END))
        // Seconds since the epoch. now - 86400 is exactly one day earlier, so the two timestamps
        // fall on consecutive days, matching the 2-day streak the dashboard test expects.
        val now = System.currentTimeMillis() / 1000
        app.coachRepository.addRevisionStartTimestamp(now - 86400)
        app.coachRepository.addRevisionStartTimestamp(now)
    }

    /**
     * The !! requires CoachFragment to be attached under its tag; the result is null when no
     * dialog has the given tag.
     */
    private fun coachDialog(home: FragmentActivity, tag: String): Fragment? =
        home.supportFragmentManager.findFragmentByTag(CoachFragment.TAG)!!.childFragmentManager.findFragmentByTag(tag)

    @Test
    fun dashboardShowsDailyGoalStreakTimeSpentAndSubjectAverages() {
        failedPhilosophyQuizToday()
        val home = openHome(signedIn = true)
        val texts = Host.texts(home.window.decorView)
        // The expected texts are exact, so any change to the copy or number formats breaks these
        // checks.
        assertTrue(texts.containsAll(listOf("20%", "Bravo, tu révises depuis 2 jours d'affilée !", "00 h 00")))
        // 6.67 matches 1 out of 3 on a scale of 20, which is 6.666…, rounded to two decimals.
        assertTrue(texts.containsAll(listOf("Philosophie", "1 QUIZ FAIT SUR 4", "6.67", "Moyenne générale")))
        // A subject with nothing done shows its empty state, and the picker stays to choose another.
        val picker = home.findViewById<Spinner>(R.id.subject_spinner).apply { setSelection(1) }
        // Following lets the new selection settle before checking that the picker is still shown.
        Host.follow(home)
        assertTrue(picker.isShown)
    }

    @Test
    fun randomQuizButtonStartsAQuizOfTheClass() {
        val home = openHome()
        home.findViewById<View>(R.id.start_random_quiz_button).performClick()
        // The !! requires the click to start something; the intent must target QuizActivity and
        // carry a QUIZ_ID extra.
        val intent = Host.follow(home)!!
        assertEquals(QuizActivity::class.java.name, intent.component!!.className)
        assertNotNull(intent.getStringExtra("QUIZ_ID"))
    }

    @Test
    fun failedQuizOpensItsLessonOrStartsAgain() {
        failedPhilosophyQuizToday()
        val home = openHome(signedIn = true)
        // the failed quizzes come after the sign-in's own calls: a slow machine needs longer
        assertTrue(Host.await { Host.texts(home.window.decorView).containsAll(listOf("Quiz : La conscience", "1/3")) })
        // read_lesson_button must start LessonActivity, while redo_quiz_button first shows a
        // confirmation dialog inside CoachFragment.
        home.findViewById<View>(R.id.read_lesson_button).performClick()
        assertEquals(LessonActivity::class.java.name, Host.follow(home)!!.component!!.className)
        home.findViewById<View>(R.id.redo_quiz_button).performClick()
        Host.follow(home)
        val restart = coachDialog(home, AlertDialogFragment.TAG)!!.requireView()
        assertTrue(Host.texts(restart).contains("Recommencer"))
        // Confirming "Recommencer" must start the quiz again.
        restart.findViewById<View>(R.id.button_positive).performClick()
        assertEquals(QuizActivity::class.java.name, Host.follow(home)!!.component!!.className)
    }

    @Test
    fun failedQuestionsQuizOffersPremiumToAFreeUser() {
        val home = openHome(signedIn = true)
        // A newly registered account gets the premium offer instead of the failed-questions quiz.
        home.findViewById<View>(R.id.failed_exercise_quiz_button).performClick()
        Host.follow(home)
        assertNotNull(coachDialog(home, PremiumAccessDialogFragment.TAG))
    }

    @Test
    fun onHoldSubscriptionAsksToFixThePayment() {
        // Logs in an account that the test name says has its subscription on hold.
        runBlocking { AuthManager(app, false).login("chloe.petit@exemple.fr", "Attente2024!") }
        val home = Host.open(HomeActivity.buildIntent(app)) as FragmentActivity
        // The alert is matched by its on_hold_message text, which picks it out even when other
        // AlertDialogFragment instances are attached.
        val alert = home.supportFragmentManager.fragments.first { it is AlertDialogFragment && Host.texts(it.requireView()).contains(app.getString(R.string.on_hold_message)) }
        alert.requireView().findViewById<View>(R.id.button_positive).performClick()
        // The positive button must start a view of the exact subscriptions page asserted here.
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun urgentRemoteMessageShowsOnceOnHome() {
        // The first Home must show the urgent message in its alert.
        val alert = openHome().supportFragmentManager.findFragmentByTag(AlertDialogFragment.TAG)!!
        assertTrue(Host.texts(alert.requireView()).contains("Calendrier des épreuves"))
        val again = Host.open(HomeActivity.buildIntent(app)) as FragmentActivity
        // A second Home must show no fragment with that text. Fragments without a view count as
        // having no text.
        assertFalse(again.supportFragmentManager.fragments.any { it.view?.let(Host::texts).orEmpty().contains("Calendrier des épreuves") })
    }

    @Test
    fun secondStartAsksForTheNotificationPermission() {
        // The first Home is finished so that the next open counts as a second start. That start
        // shows the notification alert, and its positive button must request POST_NOTIFICATIONS.
        openHome().finish()
        val home = Host.open(HomeActivity.buildIntent(app)) as FragmentActivity
        val alert = home.supportFragmentManager.findFragmentByTag(AlertDialogFragment.TAG)!!
        assertTrue(Host.texts(alert.requireView()).contains("Active les notifications pour ne rien manquer de tes révisions."))
        alert.requireView().findViewById<View>(R.id.button_positive).performClick()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(home).lastRequestedPermission.requestedPermissions.toList())
    }
}
