/*
 * Drives the Kit tab's tools through the real screens. Before each test the section is set and
 * HomeActivity is opened on a kit deep link. Tests then click visible texts and inspect the
 * activities, fragments and dialogs this brings up. click pairs Host.click with Host.follow so a
 * test gets back any started Intent. saveSlot walks from a Planning time slot through
 * NewSlotActivity to the save. Assertions read the texts on screen, alarms seen through
 * Robolectric's AlarmManager shadow, and intents sent to other apps.
 */
package com.garrino.examen.kit

import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import com.garrino.examen.BApplication
import com.garrino.examen.R
import com.garrino.examen.domain.revision.model.CategoryShort
import com.garrino.examen.domain.section.Section
import com.garrino.examen.domain.section.interactor.SetSection
import com.garrino.examen.exercises.ExerciseCategoryListFragment
import com.garrino.examen.exercises.ExerciseListFragment
import com.garrino.examen.gradesimulator.GradeSimulatorFragment
import com.garrino.examen.home.HomeActivity
import com.garrino.examen.lesson.LessonActivity
import com.garrino.examen.planning.NewSlotActivity
import com.garrino.examen.dialog.PremiumAccessDialogFragment
import com.garrino.examen.planning.PlanningActivity
import com.garrino.examen.start.Host
import com.garrino.examen.utils.displayFragmentReplace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The Kit tab's tools, each opened from its card as a Terminale générale student sees them. */
@RunWith(RobolectricTestRunner::class)
class KitJobsTest {

    /**
     * Rebuilt by openKit before every test. Most clicks and text reads default to this activity.
     */
    private lateinit var home: FragmentActivity

    @Before
    fun openKit() {
        Host.startProcess()
        val app = RuntimeEnvironment.getApplication() as BApplication
        // The section is set before the home opens, so the kit's cards are those a Terminale
        // générale student sees.
        SetSection(app.sectionRepository).execute(Section.TERMINALE_GENERALE)
        // The cast gives tests supportFragmentManager and fragment helpers on the result.
        home = Host.open(HomeActivity.buildIntent(app, Uri.parse("app://bac/kit"))) as FragmentActivity
    }

    /**
     * Defaults to home. Tests pass another activity to read that screen instead.
     */
    private fun texts(activity: FragmentActivity = home) = Host.texts(activity.window.decorView)

    /** Clicks the shown text's nearest clickable view; the activity that this starts, if any. */
    private fun click(text: String, activity: FragmentActivity = home): Intent? {
        Host.click(activity.window.decorView, text)
        return Host.follow(activity)
    }

    /** Saves a slot from Planning's time slot [time] on the topic at [topicIndex], with its reminder if [reminder]; its topic. */
    private fun FragmentActivity.saveSlot(time: String, topicIndex: Int, reminder: Boolean = false): CategoryShort {
        (Host.find(window.decorView, time)!!.parent as View).findViewById<View>(R.id.clickable_slot).performClick()
        val newSlot = Host.open(Host.follow(this)) as FragmentActivity
        assertTrue(newSlot is NewSlotActivity)
        // setSelection runs before selectedItem is read, so the returned topic is the
        // CategoryShort at topicIndex.
        val topic = newSlot.findViewById<Spinner>(R.id.topic_spinner).apply { setSelection(topicIndex) }.selectedItem as CategoryShort
        if (reminder) newSlot.findViewById<View>(R.id.notification_switch).performClick()
        newSlot.findViewById<View>(R.id.save_button).performClick()
        // Following after the save lets the pending work run, after which the new-slot screen must
        // be finishing.
        Host.follow(newSlot)
        assertTrue(newSlot.isFinishing)
        return topic
    }

    @Test
    fun planningSlotIsSavedWithItsReminder() {
        val planning = Host.open(click("Planning de révision")) as FragmentActivity
        val first = planning.saveSlot("08:00", 0, reminder = true)
        // Only the first slot asks for a reminder, and saving it must leave at least one scheduled
        // alarm.
        assertTrue(shadowOf(home.getSystemService(AlarmManager::class.java)).scheduledAlarms.isNotEmpty())

        // A day's slots are all listed.
        val second = planning.saveSlot("10:00", 1)
        // A fresh PlanningActivity is opened and must list both saved topics' names.
        assertTrue(texts(Host.open(PlanningActivity.buildIntent(home)) as FragmentActivity).containsAll(listOf(first.name, second.name)))
    }

    @Test
    fun examDatesListTheTestsOfTheBac() {
        click("Dates des examens")
        assertTrue(texts().containsAll(listOf("Épreuves anticipées", "Épreuves terminales")))
    }

    @Test
    fun likelySubjectsOfASubjectAreRanked() {
        click("Sujets probables")
        click("Philosophie")
        assertTrue(texts().containsAll(listOf("Probable", "Le devoir", "Peu probable", "La conscience")))
    }

    @Test
    fun gradeSimulatorGivesTheAverageOfTheGrades() {
        click("Simulateur de notes")
        // Recursive depth-first walk that collects every EditText under a view.
        fun scores(v: View): List<EditText> = if (v is EditText) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { scores(v.getChildAt(it)) } else emptyList()
        // With every grade at 12, the average is 12, shown as 12.0/20.
        scores(home.window.decorView).forEach { it.setText("12") }
        home.findViewById<View>(R.id.button_calculated).performClick()
        Host.follow(home)

        val simulator = home.supportFragmentManager.fragments.first { it is GradeSimulatorFragment }
        // The result shows in a child fragment of the simulator, and single() also asserts that no
        // other child is open.
        assertTrue(Host.texts(simulator.childFragmentManager.fragments.single().requireView()).contains("12.0/20"))

        // A grade left empty counts as 0, and the sheet says so.
        scores(home.window.decorView).first().setText("")
        home.findViewById<View>(R.id.button_calculated).performClick()
        Host.follow(home)
        // last() reads the sheet opened by this second calculation, which must carry the
        // missing-grade text.
        assertTrue(Host.texts(simulator.childFragmentManager.fragments.last().requireView()).contains(home.getString(R.string.grade_simulator_missing_grade)))
    }

    @Test
    @Config(qualifiers = "h1200dp") // a phone tall enough for a subject's papers
    fun pastPaperOpensItsPdf() {
        click("Annales")
        click("Philosophie")
        val chooser = click("Sujet Philosophie 2023")!!
        // A paper with a PDF goes out as a system chooser whose wrapped intent has the PDF MIME
        // type.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("application/pdf", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)

        // A paper that has its text and no PDF opens as a lesson.
        Host.follow(home)
        val lesson = Host.open(click("Sujet Philosophie 2021"))
        assertTrue(lesson is LessonActivity)
        // The 2021 paper's text is loaded into the lesson WebView as data, and the assertion looks
        // for its question in that data.
        assertTrue(shadowOf(lesson.findViewById<WebView>(R.id.lesson_web_view)).lastLoadDataWithBaseURL.data.contains("Discuter, est-ce renoncer à la violence ?"))
    }

    @Test
    fun premiumExerciseOpensThePremiumDialogWhenAnonymous() {
        // The card shows for other exam types than the bac; the kit opens the list this way.
        home.displayFragmentReplace(ExerciseCategoryListFragment.TAG, ExerciseCategoryListFragment.newInstance())
        Host.follow(home)
        click("Mathématiques")
        click("Sujet Mathématiques 2024")
        val list = home.supportFragmentManager.fragments.first { it is ExerciseListFragment }
        // For an anonymous user, the premium paper opens PremiumAccessDialogFragment as the list's
        // only child fragment.
        assertTrue(list.childFragmentManager.fragments.single() is PremiumAccessDialogFragment)
    }

    @Test
    fun definitionsHideAnUncheckedSubject() {
        click("Définitions")
        assertTrue(texts().containsAll(listOf("Absolutisme", "Alexandrin")))
        // The filter opens from this button. Host.follow lets its screen come up before Français
        // is clicked.
        home.findViewById<View>(R.id.filter_button).performClick()
        Host.follow(home)
        click("Français")
        click("Valider")
        // After Français is unchecked and the filter is validated, Absolutisme stays and
        // Alexandrin is gone.
        assertTrue(texts().contains("Absolutisme"))
        assertFalse(texts().contains("Alexandrin"))
    }

    @Test
    fun liveVideoIsAddedToTheCalendar() {
        click("Lives et vidéos")
        // click returns the calendar intent, so the event is checked without any calendar app
        // installed.
        val insert = click("Ajouter au calendrier")!!
        assertEquals(Intent.ACTION_INSERT, insert.action)
        // ACTION_INSERT on Events.CONTENT_URI with a TITLE extra is the calendar provider's intent
        // for a prefilled event.
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.data)
        assertEquals("Direct : réviser les suites en 30 minutes", insert.getStringExtra(CalendarContract.Events.TITLE))
    }
}
