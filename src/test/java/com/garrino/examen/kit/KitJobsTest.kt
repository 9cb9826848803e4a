package com.garrino.examen.kit

import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrino.examen.BApplication
import com.garrino.examen.R
import com.garrino.examen.exercises.ExerciseCategoryListFragment
import com.garrino.examen.gradesimulator.GradeSimulatorFragment
import com.garrino.examen.home.HomeActivity
import com.garrino.examen.domain.section.Section
import com.garrino.examen.domain.section.interactor.SetSection
import com.garrino.examen.lesson.LessonActivity
import com.garrino.examen.planning.NewSlotActivity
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
import org.robolectric.Shadows.shadowOf

/** The Kit tab's tools, each opened from its card as a Terminale générale student sees them. */
@RunWith(RobolectricTestRunner::class)
class KitJobsTest {

    private lateinit var home: FragmentActivity

    @Before
    fun openKit() {
        Host.startProviders()
        val app = RuntimeEnvironment.getApplication() as BApplication
        SetSection(app.sectionRepository).execute(Section.TERMINALE_GENERALE)
        home = Host.open(HomeActivity.buildIntent(app, Uri.parse("app://bac/kit"))) as FragmentActivity
    }

    private fun texts(activity: FragmentActivity = home) = Host.texts(activity.window.decorView)

    /** Clicks the shown text's nearest clickable view, then lets the screen settle. */
    private fun click(text: String, activity: FragmentActivity = home): Intent? {
        var view: View = find(activity.window.decorView, text)!!
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        return Host.follow(activity)
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun planningSlotIsSavedWithItsReminder() {
        val planning = Host.open(click("Planning de révision")) as FragmentActivity
        (find(planning.window.decorView, "08:00")!!.parent as View).findViewById<View>(R.id.clickable_slot).performClick()
        val newSlot = Host.open(Host.follow(planning)) as FragmentActivity
        assertTrue(newSlot is NewSlotActivity)
        newSlot.findViewById<Spinner>(R.id.topic_spinner).setSelection(0)
        newSlot.findViewById<View>(R.id.notification_switch).performClick()
        newSlot.findViewById<View>(R.id.save_button).performClick()
        Host.follow(newSlot)
        assertTrue(newSlot.isFinishing)
        println("PLAN " + texts(planning))
        assertTrue(shadowOf(planning.getSystemService(AlarmManager::class.java)).scheduledAlarms.isNotEmpty())
    }

    @Test
    fun examDatesListTheTests() {
        click("Dates des examens")
        assertTrue(texts().containsAll(listOf("Épreuves anticipées", "Épreuves terminales")))
        println("DATES " + texts())
    }

    @Test
    fun likelySubjectsOfASubject() {
        click("Sujets probables")
        click("Philosophie")
        println("LIKELY " + texts())
    }

    @Test
    fun gradeSimulatorAveragesTheGrades() {
        click("Simulateur de notes")
        val scores = mutableListOf<EditText>()
        fun collect(v: View) { if (v is EditText && v.id == R.id.score) scores += v else if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(home.window.decorView)
        scores.forEach { it.setText("12") }
        home.findViewById<View>(R.id.button_calculated).performClick()
        Host.follow(home)
        val sheet = home.supportFragmentManager.fragments.first { it is GradeSimulatorFragment }.childFragmentManager.fragments.single()
        println("GRADES2 " + Host.texts(sheet.requireView()))
    }

    @Test
    fun pastPaperOpensItsPdf() {
        click("Annales")
        click("Philosophie")
        println("PAPERS " + texts())
        val started = click("Sujet Philosophie 2023")
        println("PDF " + started + " " + started?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))
    }

    @Test
    fun exercisesOfASubject() {
        home.displayFragmentReplace(ExerciseCategoryListFragment.TAG, ExerciseCategoryListFragment.newInstance())
        Host.follow(home)
        click("Mathématiques")
        println("EXO " + texts())
    }

    @Test
    fun definitionsFilteredBySubject() {
        click("Définitions")
        println("DEF " + texts())
        home.findViewById<View>(R.id.filter_button).performClick()
        Host.follow(home)
        println("FILTERS " + texts())
        click("Français")
        home.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_validate, 0)
        Host.follow(home)
        println("DEF2 " + texts())
    }

    @Test
    fun liveVideoIsAddedToTheCalendar() {
        click("Lives et vidéos")
        val insert = click("Ajouter au calendrier")!!
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.data)
        println("LIVE " + insert.extras)
    }
}
