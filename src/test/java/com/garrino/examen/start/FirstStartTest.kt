/*
 * Drives the app's first and later starts under Robolectric. Each test starts a fresh process
 * through Host, opens an intent, and passes what Host.follow returns back into Host.open, checking
 * the activity type and visible texts at each step. The first test opens the same launch intent
 * twice, so whatever the level choice saved decides where the second open lands. The second test
 * saves a section through SetSection before opening a view link, so the link is reached without
 * going through level choice.
 */
package com.garrino.examen.start

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garrino.examen.R
import com.garrino.examen.BApplication
import com.garrino.examen.coach.CoachFragment
import com.garrino.examen.domain.section.Section
import com.garrino.examen.domain.section.interactor.SetSection
import com.garrino.examen.home.HomeActivity
import com.garrino.examen.onboarding.LoadingActivity
import com.garrino.examen.onboarding.tuto.TutorialActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The first start, through the launcher that the manifest names, with the real BApplication. */
@RunWith(RobolectricTestRunner::class)
class FirstStartTest {

    @Test
    fun levelChoiceShowsTheTutorialOnceThenHomeOnTheCoachTab() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProcess()
        // The launcher intent comes from the package manager, so the test starts wherever the
        // manifest points.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val loading = Host.open(launch)
        assertTrue(loading is LoadingActivity)
        assertTrue(Host.texts(loading.window.decorView).contains("Terminale générale"))

        // Picking the general terminale level leads to the tutorial rather than straight home.
        loading.findViewById<View>(R.id.button_terminale_general).performClick()
        val tutorial = Host.open(Host.follow(loading))
        assertTrue(tutorial is TutorialActivity)
        tutorial.findViewById<View>(R.id.later_button).performClick()
        val home = Host.open(Host.follow(tutorial)) as FragmentActivity

        assertTrue(home is HomeActivity)
        // Home must land on the coach tab, both in the bottom navigation and as a CoachFragment in
        // the fragment manager.
        assertEquals(R.id.nav_coach, home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId)
        assertTrue(home.supportFragmentManager.fragments.any { it is CoachFragment })
        // A later start goes home without the tutorial.
        assertTrue(Host.open(launch) is HomeActivity)
    }

    @Test
    fun linkFromOutsideReachesItsScreen() {
        Host.startProcess()
        val app = RuntimeEnvironment.getApplication() as BApplication
        // The section is saved before the link opens, so the link is opened as for a user who
        // already chose a level.
        SetSection(app.sectionRepository).execute(Section.TERMINALE_GENERALE)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("app://bac/kit/dates")).setPackage(app.packageName)
        val home = Host.open(link)

        assertTrue(home is HomeActivity)
        assertTrue(Host.texts(home.window.decorView).contains("Calendrier des épreuves"))
    }
}
