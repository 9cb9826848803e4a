/*
 * Runs support, reminder, premium and lead flows end to end under Robolectric. Each test begins at
 * the screen or component the app itself opens: a home deep link, a built activity, a dialog
 * fragment shown by tag, a broadcast receiver or a messaging service. Helpers read visible texts
 * from an activity or a tagged dialog, the alarms held by the shadow AlarmManager and the titles
 * of posted notifications, and the assertions compare against these. Where a click posts work, the
 * test idles the main looper or calls Host.follow before asserting.
 */
package com.garrino.examen.support

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import com.garrino.examen.domain.revisionsession.RevisionSessionConfig
import com.garrino.examen.notifications.BootReceiver
import com.garrino.examen.notifications.FirebaseNotificationService
import com.garrino.examen.premium.PremiumActivity
import com.garrino.examen.revisionsession.RevisionSessionActivity
import com.garrino.examen.revisionsession.RevisionSessionNotificationReceiver
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.shadows.ShadowDialog
import java.time.DayOfWeek
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.garrino.api.auth.AuthManager
import com.garrino.examen.BApplication
import com.garrino.examen.R
import com.garrino.examen.contact.ContactFormActivity
import com.garrino.examen.dialog.PremiumAccessDialogFragment
import com.garrino.examen.domain.section.Section
import com.garrino.examen.domain.section.interactor.SetSection
import com.garrino.examen.home.HomeActivity
import com.garrino.examen.orientation.LeadFunnelActivity
import com.garrino.examen.rating.RatingDialogFragment
import com.garrino.examen.report.ReportIssueDialogFragment
import com.garrino.examen.start.Host
import com.garrino.examen.utils.isDarkMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Support, reminders and premium jobs, each through the screens that the app opens. */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {

    /**
     * Runs before every test, so each one opens screens as a user whose section is already general
     * terminale.
     */
    @Before
    fun start() {
        Host.startProcess()
        SetSection(app.sectionRepository).execute(Section.TERMINALE_GENERALE)
    }

    /**
     * A getter rather than a stored value, so each read returns the application of the running
     * test instead of one captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BApplication

    /**
     * Casts the opened activity to FragmentActivity so tests can reach its supportFragmentManager;
     * the cast throws if Host.open returns another kind of activity.
     */
    private fun home(link: String): FragmentActivity =
        Host.open(HomeActivity.buildIntent(app, Uri.parse(link))) as FragmentActivity

    private fun texts(activity: Activity) = Host.texts(activity.window.decorView)

    /**
     * The cast and the two !! throw if no fragment has the tag, if it is not a DialogFragment, or
     * if its dialog has not been created yet.
     */
    private fun dialogTexts(activity: FragmentActivity, tag: String) =
        Host.texts((activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView)

    /**
     * runBlocking makes the login finish before the test goes on; tests that need an account call
     * this first.
     */
    private fun signIn() = runBlocking { AuthManager(app, false).login("camille.martin@exemple.fr", "Revision2024!") }

    @Test
    fun faqAndAboutShowTheirContent() {
        val home = home("app://bac/profil")
        home.findViewById<View>(R.id.item_faq).performClick()
        Host.follow(home)
        assertTrue(texts(home).toString(), texts(home).contains("Compte et connexion"))
        // Back returns to the profile, so the about item can be clicked from there.
        home.onBackPressedDispatcher.onBackPressed()
        home.findViewById<View>(R.id.item_about).performClick()
        Host.follow(home)
        assertTrue(texts(home).toString(), texts(home).contains("Cours, quiz et annales pour le bac."))
    }

    @Test
    fun termsOpenAndDarkModeSwitches() {
        val home = home("app://bac/profil")
        home.findViewById<View>(R.id.cgu).performClick()
        // The terms item hands its page to another app: the next started activity carries cgu_url
        // as its data.
        assertEquals(home.getString(R.string.cgu_url), shadowOf(home).nextStartedActivity.dataString)
        home.findViewById<View>(R.id.switch_mode_dark).performClick()
        assertTrue(app.isDarkMode())
    }

    @Test
    fun contactFormSendsAMessageWithAnAttachment() {
        signIn()
        val contact = Robolectric.buildActivity(ContactFormActivity::class.java, ContactFormActivity.buildIntent(app)).setup().get()
        contact.findViewById<RadioButton>(R.id.question_1_quiz).performClick()
        (contact.findViewById<RadioGroup>(R.id.question_2_radio_group).getChildAt(0) as RadioButton).performClick()
        contact.findViewById<EditText>(R.id.contact_comment).setText("Une question ne s'affiche pas.")
        // With both questions answered and a comment typed, send is enabled.
        assertTrue(contact.findViewById<View>(R.id.send_contact_form_button).isEnabled)
        // A cleared message cannot be sent.
        contact.findViewById<EditText>(R.id.contact_comment).setText("")
        assertFalse(contact.findViewById<View>(R.id.send_contact_form_button).isEnabled)
        contact.findViewById<EditText>(R.id.contact_comment).setText("Une question ne s'affiche pas.")
        // The attachment area starts a picker; the test answers that started intent with RESULT_OK
        // and a file URI, as a picker would.
        contact.findViewById<View>(R.id.attachment_layout).performClick()
        val file = File(app.cacheDir, "capture.txt").apply { writeText("capture") }
        shadowOf(contact).receiveResult(shadowOf(contact).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        contact.findViewById<View>(R.id.send_contact_form_button).performClick()
        Host.follow(contact)
        assertTrue(texts(contact).toString(), texts(contact).contains("Message envoyé"))
    }

    @Test
    fun lowRatingAsksForACommentSentByMail() {
        val home = home("app://bac/profil")
        RatingDialogFragment.newInstance().show(home.supportFragmentManager, RatingDialogFragment.TAG)
        // Showing a dialog fragment is posted, so the looper is idled before looking it up by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val rating = home.supportFragmentManager.findFragmentByTag(RatingDialogFragment.TAG) as DialogFragment
        rating.dialog!!.findViewById<RatingBar>(R.id.ratingBar).rating = 2f
        rating.dialog!!.findViewById<View>(R.id.check_button).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // A rating of 2 opens a comment dialog as a child of the rating fragment; single() fails
        // if there is none or more than one.
        val comment = rating.childFragmentManager.fragments.single() as DialogFragment
        comment.dialog!!.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.comment_text_input).editText!!.setText("Plus de quiz")
        comment.dialog!!.findViewById<View>(R.id.send_email_button).performClick()
        // The started intent wraps the mail intent, so the ACTION_SENDTO intent is read from its
        // EXTRA_INTENT extra.
        val mail = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.dataString!!.startsWith("mailto:"))
    }

    @Test
    fun reportIssueSendsTheChosenReason() {
        val home = home("app://bac/profil")
        ReportIssueDialogFragment.newInstanceLesson("fec7ecc08a92040f6c43b2e2", "La conscience : l'essentiel")
            .show(home.supportFragmentManager, ReportIssueDialogFragment.TAG)
        Host.follow(home)
        val report = (home.supportFragmentManager.findFragmentByTag(ReportIssueDialogFragment.TAG) as DialogFragment).dialog!!
        // Selection 0 picks the first reason the spinner offers.
        report.findViewById<android.widget.Spinner>(R.id.report_issue_reason).setSelection(0)
        report.findViewById<View>(R.id.send_issue_button).performClick()
        Host.follow(home)
        assertTrue(texts(home).toString(), texts(home).contains(home.getString(R.string.report_issue_success)))
    }

    private fun alarms() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms

    /**
     * Titles come from each notification's extras and are null for a notification posted without
     * one.
     */
    private fun notificationTitles() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getString(android.app.Notification.EXTRA_TITLE) }

    @Test
    fun weeklyRevisionSessionIsSavedAndScheduled() {
        val session = Robolectric.buildActivity(RevisionSessionActivity::class.java, RevisionSessionActivity.buildIntent(app)).setup().get()
        Host.follow(session)
        // Turning the reminders off needs no time or day.
        session.findViewById<View>(R.id.session_switch).performClick()
        assertTrue(session.findViewById<View>(R.id.save_button).isEnabled)
        // The switch is turned back on before choosing a time and a day, so the saved session is
        // an active one.
        session.findViewById<View>(R.id.session_switch).performClick()
        session.findViewById<View>(R.id.hour_text).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(18, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        session.findViewById<View>(R.id.monday).performClick()
        session.findViewById<View>(R.id.save_button).performClick()
        Host.follow(session)
        assertTrue(dialogTexts(session as FragmentActivity, "AlertDialogFragment").toString(), dialogTexts(session, "AlertDialogFragment").contains(session.getString(R.string.revision_session_saved)))
        // With one day chosen, exactly one alarm is expected.
        assertEquals(1, alarms().size)
    }

    @Test
    fun rebootRestoresTheReminderWhichShowsAndRepeats() {
        // The config is written straight to the repository, Monday at 18:30 with the last argument
        // true, so the boot receiver has a session to restore.
        runBlocking { app.revisionSessionRepository.setRevisionSessionConfig(RevisionSessionConfig(listOf(DayOfWeek.MONDAY), 18, 30, true)) }
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // The receiver finishes its work later, so the test idles the main looper and sleeps 50 ms
        // twenty times, about one second in all, before reading alarms.
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(50) }
        val alarm = alarms().single()
        // The alarm's PendingIntent is fired by hand by passing its saved intent to the
        // notification receiver.
        RevisionSessionNotificationReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
        // The reminder may carry any one of three titles, so the test accepts each of them.
        assertTrue(notificationTitles().single() in listOf("Séance de révision", "On révise ?", "À tes fiches !"))
        // After the reminder shows, a single alarm remains, set later than the one that fired,
        // which is how the reminder repeats.
        assertTrue(alarms().single().triggerAtTime > alarm.triggerAtTime)
    }

    @Test
    fun pushMessageShowsANotification() {
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        // The bundle carries a title, a body and a url entry in the form RemoteMessage reads.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Bac blanc")
            putString("gcm.notification.body", "Les sujets sont en ligne")
            putString("url", "app://bac/revision")
        }))
        // Only this notification is expected, so the whole list must equal the one title.
        assertEquals(listOf("Bac blanc"), notificationTitles())
    }

    @Test
    fun premiumGateOpensTheOffersWhichBillingLeavesUnpaid() {
        signIn()
        val home = home("app://bac/profil")
        // The token holds no premium role: the profile offers to become premium, not to manage it.
        assertTrue(texts(home).containsAll(listOf(home.getString(R.string.title_premium_become),
            home.getString(R.string.user_mail_settings_text, "camille.martin@exemple.fr"))))
        PremiumAccessDialogFragment.newInstance(PremiumAccessDialogFragment.Source.QUIZ).show(home.supportFragmentManager, PremiumAccessDialogFragment.TAG)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (home.supportFragmentManager.findFragmentByTag(PremiumAccessDialogFragment.TAG) as DialogFragment).dialog!!.findViewById<View>(R.id.see_offers_button).performClick()
        val premium = Host.open(shadowOf(home).nextStartedActivity)
        // No store here: Play services are missing, billing never starts, no offer is shown.
        assertTrue(premium is PremiumActivity)
        // The screen's texts must be exactly Premium, with no offer beside it.
        assertEquals(listOf("Premium"), texts(premium))
    }

    @Test
    fun leadFunnelSendsTheLead() {
        val funnel = Robolectric.buildActivity(LeadFunnelActivity::class.java, LeadFunnelActivity.buildIntent(app)).setup().get()
        funnel.findViewById<View>(R.id.school).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        funnel.findViewById<View>(R.id.intent_button).performClick()
        Host.follow(funnel)
        val list = funnel.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.result_recycler_view)
        // The first result card is picked, and the screen must then show Lycée.
        list.getChildAt(0).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(texts(funnel).toString(), texts(funnel).contains("Lycée"))
        funnel.findViewById<View>(R.id.next_button).performClick()
        Host.follow(funnel)
        tap(funnel, "Seconde")
        tap(funnel, "Poursuivre des études")
        val city = funnel.findViewById<android.widget.AutoCompleteTextView>(R.id.city_auto_complete_text_view)
        city.setText("Paris")
        Host.follow(funnel)
        // The drop-down is shown only after Paris is typed and its work followed, so the
        // suggestions for that text are present.
        city.showDropDown()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The popup content is either the ListView itself or a container whose first child is the
        // list; both shapes are handled.
        val suggestions = shadowOf(app).latestPopupWindow.contentView
            .let { it as? android.widget.ListView ?: (it as android.view.ViewGroup).getChildAt(0) as android.widget.ListView }
        // Picks the first suggestion as a user tapping it would.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0)
        mapOf(R.id.last_name_edit_text to "Martin", R.id.first_name_edit_text to "Camille", R.id.zip_code_edit_text to "75005",
            R.id.phone_edit_text to "0612345678", R.id.email_edit_text to "lead.f${System.currentTimeMillis()}@exemple.fr")
            .forEach { (id, text) -> funnel.findViewById<EditText>(id).setText(text) }
        funnel.findViewById<View>(R.id.send_button).performClick()
        Host.follow(funnel)
        // After the lead is sent, a school is chosen by its visible name before sending the
        // schools.
        tap(funnel, "Lycée Victor Hugo")
        funnel.findViewById<View>(R.id.send_schools_button).performClick()
        Host.follow(funnel)
        assertTrue(texts(funnel).toString(), texts(funnel).contains(funnel.getString(R.string.lead_funnel_end_text)))
    }

    /**
     * Clicks the view found by its text through Host.click, then idles the main looper so posted
     * work runs before the next step.
     */
    private fun tap(activity: Activity, text: String) {
        Host.click(activity.window.decorView, text)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
