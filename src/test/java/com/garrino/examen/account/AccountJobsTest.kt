/*
 * Drives the app's start and account flows through its real screens: changing the level, the
 * tutorial, sign-up, a wrong password and reset, profile completion through pickers, log-out and
 * account deletion. Helpers set up state in order. levelChosen calls Host.startProcess and stores
 * a section, signedIn registers and logs in a new account, and openProfileTab opens Home on its
 * Profile tab. Host.follow returns the intent a screen started, and Host.open turns that intent
 * into the next activity. The main looper is idled after clicks so that posted work runs before
 * the assertions.
 */
package com.garrino.examen.account

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.garrino.api.auth.AuthManager
import com.garrino.api.digiAuth.AuthType
import com.garrino.api.digiAuth.DigiAuthActivity
import com.garrino.examen.BApplication
import com.garrino.examen.R
import com.garrino.examen.dialog.AlertDialogFragment
import com.garrino.examen.domain.section.Section
import com.garrino.examen.domain.section.interactor.GetSection
import com.garrino.examen.domain.section.interactor.SetSection
import com.garrino.examen.domain.user.interactor.IsConnected
import com.garrino.examen.home.HomeActivity
import com.garrino.examen.onboarding.LoadingActivity
import com.garrino.examen.onboarding.tuto.TutorialActivity
import com.garrino.examen.profile.ProfileFragment
import com.garrino.examen.profilecompletion.ProfileCompletionActivity
import com.garrino.examen.start.Host
import com.garrino.examen.utils.examType
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The start and account jobs, through the app's own screens with the real BApplication. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * One application shared by every helper and test; its repositories hold the state the
     * assertions read.
     */
    private val app = RuntimeEnvironment.getApplication() as BApplication

    /** A level chosen before, as the first start stores it. */
    private fun levelChosen() {
        Host.startProcess()
        // Terminale générale is the starting level; the first test replaces it with BAC_PRO and
        // reads it back.
        SetSection(app.sectionRepository).execute(Section.TERMINALE_GENERALE)
    }

    /** A new account, registered and signed in with the app's own sign-in. */
    private fun signedIn(): String = runBlocking {
        // nanoTime makes each address unique, so register never meets an account left over from an
        // earlier test.
        val email = "jobs.a.${System.nanoTime()}@exemple.fr"
        // Registers and then logs in on the same AuthManager; runBlocking waits for both calls
        // before the email is returned.
        AuthManager(app, false).run { register(email, "Nouveau2024!"); login(email, "Nouveau2024!") }
        email
    }

    private fun openProfileTab(): HomeActivity {
        val home = Host.open(HomeActivity.buildIntent(app)) as HomeActivity
        // The navigation click posts the tab change, and idling the main looper lets it finish
        // before callers look up Profile views.
        home.findViewById<View>(R.id.nav_profile).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    @Test
    fun levelChangedFromProfileIsStoredThenHomeOpens() {
        levelChosen()
        val home = openProfileTab()
        // Changing the class from the Profile tab must lead to LoadingActivity with its level
        // choice shown.
        home.findViewById<View>(R.id.item_class_choice).performClick()
        val loading = Host.open(Host.follow(home))

        assertTrue(loading is LoadingActivity)
        assertEquals(View.VISIBLE, loading.findViewById<View>(R.id.choice_view).visibility)
        // Choosing Bac Pro must both return to Home and replace the stored section, which
        // GetSection reads back for examType.
        loading.findViewById<View>(R.id.button_bac_pro).performClick()
        assertTrue(Host.open(Host.follow(loading)) is HomeActivity)
        assertEquals(Section.BAC_PRO, GetSection(app.sectionRepository).execute(examType))
    }

    @Test
    fun tutorialSwipesToTheLastPageThenOpensHome() {
        levelChosen()
        val tutorial = Host.open(TutorialActivity.buildIntent(app))
        // Index 3 is the fourth and last page. Idling lets ViewPager2 bind that page so its slide
        // text can be found among the decor view texts.
        tutorial.findViewById<ViewPager2>(R.id.tuto_pager).currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Host.texts(tutorial.window.decorView).contains(app.getString(R.string.text_tuto_slide_4)))

        // later_button leaves the tutorial, and what it starts must be Home.
        tutorial.findViewById<View>(R.id.later_button).performClick()
        assertTrue(Host.open(Host.follow(tutorial)) is HomeActivity)
    }

    /** Types [text] into the shown step of the sign-in screen, then taps its next button. */
    private fun DigiAuthActivity.next(text: String, field: Int) {
        // Assumes the step on screen is the last fragment in the manager; requireView fails if
        // that fragment has no view.
        val step = supportFragmentManager.fragments.last().requireView()
        step.findViewById<EditText>(field).setText(text)
        step.findViewById<View>(R.id.auth_next_button).performClick()
        // Runs after every tap, so each next() returns only after Host.follow has handled what the
        // tap started.
        Host.follow(this)
    }

    @Test
    fun signUpFromTheTutorialSignsTheNewUserInThenOpensHome() {
        levelChosen()
        val tutorial = Host.open(TutorialActivity.buildIntent(app))
        tutorial.findViewById<View>(R.id.sign_up_button).performClick()
        // Sign-up is started for a result. DigiAuthActivity is built from that exact intent so
        // that it gets the same extras.
        val request = shadowOf(tutorial).nextStartedActivityForResult
        val auth = Robolectric.buildActivity(DigiAuthActivity::class.java, request.intent).setup().get()
        // The legal-age error starts hidden, and the switch is ticked before the email step.
        assertEquals(View.GONE, auth.findViewById<View>(R.id.legal_age_switch_error).visibility)
        auth.findViewById<View>(R.id.legal_age_switch).performClick()
        // currentTimeMillis keeps the new address distinct from accounts made by other tests.
        auth.next("jobs.a.${System.currentTimeMillis()}@exemple.fr", R.id.email_edit_text)
        auth.next("Nouveau2024!", R.id.password_edit_text)

        // After the password step the sign-in screen must finish itself. Robolectric does not pass
        // the result back by itself, so receiveResult hands the result code and intent to the
        // tutorial.
        assertTrue(auth.isFinishing)
        shadowOf(tutorial).receiveResult(request.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        assertTrue(Host.open(Host.follow(tutorial)) is HomeActivity)
        // IsConnected proves that a session exists, not only that Home was reached.
        assertTrue(IsConnected(app.userRepository).execute())
    }

    @Test
    fun wrongPasswordIsRefusedAndTheResetEmailIsSent() {
        // No level is stored here; the sign-in screen opens directly in SIGN_IN mode.
        Host.startProcess()
        val auth = Host.open(DigiAuthActivity.buildIntent(app, AuthType.SIGN_IN, false)) as DigiAuthActivity
        auth.next("camille.martin@exemple.fr", R.id.email_edit_text)
        auth.next("Mauvais!", R.id.password_edit_text)
        // The error is read from the password step still on screen, which proves the flow did not
        // move on.
        val step = auth.supportFragmentManager.fragments.last().requireView()
        // Compared with the string resource, so the check holds whatever the text says.
        assertEquals(app.getString(R.string.digi_auth_wrong_password), step.findViewById<TextInputLayout>(R.id.password_input_layout).error)

        // The reset request is reported only by a toast, which is read back through ShadowToast.
        step.findViewById<View>(R.id.forgot_password_button).performClick()
        Host.follow(auth)
        assertEquals(app.getString(R.string.digi_auth_reset_password_email_sent), ShadowToast.getTextOfLatestToast())
    }

    /** Picks the [index]th tag of the picker that [this] started, then its next step's, and hands its answer back. */
    private fun Activity.pick(index: Int, next: (Activity) -> Unit = {}) {
        // Takes the intent this activity started for a result and builds that activity class from
        // its component name, so any picker screen can be handled.
        val request = shadowOf(this).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val picker = Robolectric.buildActivity(Class.forName(request.intent.component!!.className) as Class<Activity>, request.intent).setup().get()
        // index counts the tag views inside the flexbox, and fab confirms the choice.
        picker.findViewById<ViewGroup>(R.id.flexbox).getChildAt(index).performClick()
        picker.findViewById<View>(R.id.fab).performClick()
        // next runs before the result is returned, so a picker can open its own nested picker
        // first and get that answer back.
        next(picker)
        // Hands the picker's result code and intent back to the activity that started it.
        shadowOf(this).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun highSchoolProfileCompletedThroughItsPickersIsSavedThenHomeOpens() {
        levelChosen()
        signedIn()
        val completion = Host.open(ProfileCompletionActivity.buildIntent(app, true))
        completion.findViewById<EditText>(R.id.first_name_edit_text).setText("Camille")
        // The first page: name, status chosen in its picker, and yes to the newsletter. Validation
        // then shows the second page once the looper is idled.
        completion.findViewById<View>(R.id.status_card).performClick()
        completion.pick(0)
        completion.findViewById<View>(R.id.digi_newsletter_yes).performClick()
        completion.findViewById<View>(R.id.validation_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        completion.findViewById<EditText>(R.id.zip_code_edit_text).setText("75001")
        completion.findViewById<View>(R.id.level_and_diploma_card).performClick()
        // Three nested pickers: index 1 in the first, then index 0 in each picker opened from it.
        // The texts they produce are checked just below.
        completion.pick(1) { level -> level.pick(0) { it.pick(0) } }
        completion.findViewById<View>(R.id.domain_card).performClick()
        // The domain takes two levels: a domain, then a speciality in the picker it opens.
        completion.pick(0) { it.pick(0) }
        assertEquals("Première\nBac général", completion.findViewById<TextView>(R.id.level_and_diploma_text).text.toString())
        assertEquals("Mathématiques", completion.findViewById<TextView>(R.id.speciality_text).text.toString())
        completion.findViewById<View>(R.id.validation_button).performClick()
        Host.follow(completion)
        // Idling for five seconds lets the delayed work after saving run; the Home start is then
        // read from the shadow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(HomeActivity::class.java.name, shadowOf(completion).nextStartedActivity.component?.className)
        // The stored profile for examType must report itself complete, which proves the save
        // reached the repository.
        assertTrue(runBlocking { app.userProfileRepository.getUserProfile(examType).isComplete() })
    }

    /** Taps [button] of the Profile tab, then yes in the dialog that asks to confirm it. */
    private fun HomeActivity.confirm(button: Int) {
        // The click opens a confirmation dialog. Idling lets it attach before the lookup.
        findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val profile = supportFragmentManager.findFragmentByTag(ProfileFragment.TAG)!!
        // The dialog lives in ProfileFragment's child fragment manager, so both tags are needed to
        // reach it.
        val dialog = profile.childFragmentManager.findFragmentByTag(AlertDialogFragment.TAG) as DialogFragment
        dialog.requireView().findViewById<View>(R.id.button_positive).performClick()
        Host.follow(this)
    }

    @Test
    fun logOutFromProfileShowsTheSignInButtonAgain() {
        levelChosen()
        val email = signedIn()
        val home = openProfileTab()
        Host.follow(home)
        // user_mail_settings_text with the new address must appear, which proves the account from
        // signedIn is the one shown.
        assertTrue(Host.texts(home.window.decorView).contains(app.getString(R.string.user_mail_settings_text, email)))

        home.confirm(R.id.log_out_button)
        // After log-out, the session must be gone and the sign-in button visible again.
        assertFalse(IsConnected(app.userRepository).execute())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.log_in_button).visibility)
    }

    @Test
    fun deletedAccountCanNoLongerSignIn() {
        levelChosen()
        val email = signedIn()
        val home = openProfileTab()
        Host.follow(home)
        home.confirm(R.id.delete_profile_button)

        // Deletion reports success and hides its own button.
        assertTrue(Host.texts(home.window.decorView).contains(app.getString(R.string.successful_operation)))
        assertEquals(View.GONE, home.findViewById<View>(R.id.delete_profile_button).visibility)
        // Logging in again as the deleted account must throw, and runCatching turns that into a
        // failure result.
        assertTrue(runBlocking { runCatching { AuthManager(app, false).login(email, "Nouveau2024!") } }.isFailure)
    }
}
