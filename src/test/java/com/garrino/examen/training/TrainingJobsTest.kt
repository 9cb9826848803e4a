package com.garrino.examen.training

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.BApplication
import com.garrino.examen.R
import com.garrino.examen.dialog.AlertDialogFragment
import com.garrino.examen.dialog.PremiumAccessDialogFragment
import com.garrino.examen.domain.section.Section
import com.garrino.examen.domain.section.interactor.SetSection
import com.garrino.examen.flashcards.quiz.FlashCardQuizActivity
import com.garrino.examen.home.HomeActivity
import com.garrino.examen.news.NewsActivity
import com.garrino.examen.quiz.QuizActivity
import com.garrino.examen.revision.chapterDetails.ChapterDetailsActivity
import com.garrino.examen.start.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Group D: battle links, offline quizzes and media, news, and the Training tab. */
@RunWith(RobolectricTestRunner::class)
class TrainingJobsTest {

    private val app get() = RuntimeEnvironment.getApplication() as BApplication

    /** A level is chosen, then Home opens on [link] as the launcher hands it over. */
    private fun home(link: String? = null): FragmentActivity {
        Host.startProviders()
        SetSection(app.sectionRepository).execute(Section.TERMINALE_GENERALE)
        return Host.open(HomeActivity.buildIntent(app, link?.let(Uri::parse))) as FragmentActivity
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    private fun premiumDialogShown(activity: FragmentActivity) = fragments(activity).any { it is PremiumAccessDialogFragment }

    /** The list's row whose texts contain [text], laid out. */
    private fun row(list: RecyclerView, text: String): View {
        list.measure(0, 0); list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { Host.texts(it).any { t -> t.contains(text) } }
    }

    @Test
    fun quizBattleLinkOpensTheQuiz() {
        val quiz = home("https://quiz_battle/724aad5e72793045b3857a8f")
        assertTrue(quiz is QuizActivity)
        println(Host.texts(quiz.window.decorView))
    }

    @Test
    fun suddenDeathBattleLinkAsksForPremium() {
        val home = home("https://sudden_death_battle?exCount=20&catIdList=eceec2730acca8e6b7a49e16")
        Host.follow(home)
        assertTrue(premiumDialogShown(home))
    }

    @Test
    fun newsOnTheRevisionTabOpens() {
        val home = home("app://bac/revision")
        Host.follow(home)
        val list = home.findViewById<RecyclerView>(R.id.revision_recycler_view)
        println(Host.texts(list))
        list.measure(0, 0); list.layout(0, 0, 1080, 6000)
        list.getChildAt(0).performClick()
        val news = Host.open(Host.follow(home))
        assertTrue(news is NewsActivity)
        println(Host.texts(news.window.decorView))
    }

    @Test
    fun superQuizNeedsPremiumToStart() {
        val home = home("app://bac/entrainement")
        home.findViewById<View>(R.id.super_quiz_card).performClick()
        Host.follow(home)
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        println(Host.texts(list))
        row(list, "Philosophie").performClick()
        home.findViewById<View>(R.id.start_quiz_fab).performClick()
        Host.follow(home)
        assertTrue(premiumDialogShown(home))
    }

    @Test
    fun suddenDeathLinkOpensItsConfiguration() {
        val home = home("app://bac/entrainement/mort_subite")
        Host.follow(home)
        println(Host.texts(home.window.decorView))
    }

    @Test
    fun flashcardDeckListsCardsAndTheSessionAsksForPremium() {
        val deck = home("app://bac/entrainement/flashcards") as FragmentActivity
        deck.findViewById<View>(R.id.exercise_philosophy).performClick()
        Host.follow(deck)
        deck.findViewById<com.google.android.material.tabs.TabLayout>(R.id.flashcard_tab_layout).getTabAt(1)!!.select()
        Host.follow(deck)
        println(Host.texts(deck.findViewById(R.id.flash_card_recycler_view)))
        deck.findViewById<com.google.android.material.tabs.TabLayout>(R.id.flashcard_tab_layout).getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        deck.findViewById<View>(R.id.start_flashcard_button).performClick()
        val quiz = Host.open(Host.follow(deck)) as FragmentActivity
        assertTrue(quiz is FlashCardQuizActivity)
        quiz.findViewById<View>(R.id.start_flashcard_quiz_button).performClick()
        Host.follow(quiz)
        assertTrue(premiumDialogShown(quiz))
    }

    @Test
    fun downloadingAQuizAsksForPremium() {
        Host.startProviders()
        SetSection(app.sectionRepository).execute(Section.TERMINALE_GENERALE)
        val chapter = Host.open(ChapterDetailsActivity.buildIntent(app, "eceec2730acca8e6b7a49e16", "La conscience")) as FragmentActivity
        chapter.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        Host.follow(chapter)
        val list = chapter.findViewById<RecyclerView>(R.id.quiz_list_recycler_view)
        println(Host.texts(list))
        row(list, "Quiz").findViewById<View>(R.id.download_quiz_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(premiumDialogShown(chapter))
    }

    @Test
    fun profileDeletesAllMedia() {
        val home = home("app://bac/profil")
        home.findViewById<View>(R.id.item_clean).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragments(home).first { it is AlertDialogFragment && it.parentFragment != null }
        assertEquals(listOf(home.getString(R.string.settings_confirm_delete_media), "Oui", "Non"), Host.texts(dialog.requireView()))
        dialog.requireView().findViewById<View>(R.id.button_positive).performClick()
        Host.follow(home)
        println(Host.texts(home.window.decorView))
        assertTrue(Host.texts(home.window.decorView).contains(home.getString(R.string.all_media_deleted)))
    }
}
