/*
 * Runs training flows without signing in. Each test starts from a cleared process with the level
 * set, then opens home through a link or an activity by intent. It presses rows and tabs, and
 * checks the resulting screen, usually ending on the premium access dialog. List rows are found by
 * their text after a forced layout. Dialogs are found by walking the whole fragment tree, so one
 * shown from a child fragment is still seen.
 */
package com.garrino.examen.training

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.SeekBar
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
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Group D, anonymous: battle links, offline quizzes and media, news, and the Training tab. */
@RunWith(RobolectricTestRunner::class)
class TrainingJobsTest {

    private val app get() = RuntimeEnvironment.getApplication() as BApplication

    @Before
    fun levelChosen() {
        Host.startProcess()
        SetSection(app.sectionRepository).execute(Section.TERMINALE_GENERALE)
    }

    /** Home as the launcher opens it, with [link]; the last activity that it starts. */
    private fun home(link: String) = Host.open(HomeActivity.buildIntent(app, Uri.parse(link))) as FragmentActivity

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        // Depth first: each fragment comes before its children, which are read from its child
        // fragment manager, so dialogs nested at any depth are included.
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    /**
     * The whole tree is searched, so the dialog is found whichever fragment manager shows it.
     */
    private fun premiumDialogShown(activity: FragmentActivity) = fragments(activity).any { it is PremiumAccessDialogFragment }

    private fun texts(activity: FragmentActivity) = Host.texts(activity.window.decorView)

    /** The laid-out row of [list] that shows [text]. */
    private fun row(list: RecyclerView, text: String): View {
        // A RecyclerView only has child views for rows it has laid out. Measuring unspecified,
        // then laying it out in a 1080 by 6000 box, makes every row that fits that height a child.
        // first throws NoSuchElementException when no such row shows the text.
        list.measure(0, 0); list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { text in Host.texts(it) }
    }

    @Test
    fun battleLinksOpenTheQuizOrAskPremiumForSuddenDeath() {
        val quiz = home("https://quiz_battle/724aad5e72793045b3857a8f")
        assertTrue(quiz is QuizActivity)
        assertTrue(texts(quiz).contains("Quel philosophe a écrit « Je pense, donc je suis » ?"))

        // The second open starts from a fresh home intent. This link stays on home, selects the
        // training tab and shows the premium dialog.
        val home = home("https://sudden_death_battle?exCount=20&catIdList=eceec2730acca8e6b7a49e16")
        assertEquals(R.id.nav_training, home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav_view).selectedItemId)
        assertTrue(premiumDialogShown(home))
    }

    @Test
    fun downloadingAQuizAsksForPremium() {
        val chapter = Host.open(ChapterDetailsActivity.buildIntent(app, "eceec2730acca8e6b7a49e16", "La conscience")) as FragmentActivity
        // Tab 1 holds the quiz list; the idle lets the tab switch run before the list is read.
        chapter.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val list = chapter.findViewById<RecyclerView>(R.id.quiz_list_recycler_view)
        row(list, "Quiz : La conscience").findViewById<View>(R.id.download_quiz_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(premiumDialogShown(chapter))
    }

    @Test
    fun profileDeletesAllDownloadedMedia() {
        val media = java.io.File(app.filesDir, "media/724aad5e72793045b3857a8f")
        // A 2048-byte file makes the media size on the profile non-zero before cleaning.
        media.mkdirs(); java.io.File(media, "image.png").writeBytes(ByteArray(2048))
        val home = home("app://bac/profil")
        // No text ends in a zero size, so the size line accounts for the file.
        assertTrue(texts(home).none { it.endsWith(": 0 B") })
        home.findViewById<View>(R.id.item_clean).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirmation is an AlertDialogFragment shown from another fragment, which a non-null
        // parentFragment tells apart from one shown by the activity.
        val dialog = fragments(home).first { it is AlertDialogFragment && it.parentFragment != null }
        // Exact list equality checks the texts and their order: message, then no, then yes.
        assertEquals(listOf(R.string.settings_confirm_delete_media, R.string.no, R.string.yes).map(home::getString), Host.texts(dialog.requireView()))
        dialog.requireView().findViewById<View>(R.id.button_positive).performClick()
        val deleted = listOf(home.getString(R.string.all_media_deleted), "Médias téléchargés : 0 B")
        // await polls for up to 30 s until both the confirmation and the zero size are on screen.
        val shown = Host.await { texts(home).containsAll(deleted) }
        assertTrue("${texts(home)}", shown)
        // The media directory itself is removed, not only emptied.
        assertTrue(!media.exists())
    }

    @Test
    fun newsOnTheRevisionTabOpens() {
        val home = home("app://bac/revision")
        row(home.findViewById(R.id.revision_recycler_view), "Grand oral : les conseils").performClick()
        // The row click starts the news screen. Follow returns that intent, and open follows on
        // from it.
        val news = Host.open(Host.follow(home)) as FragmentActivity
        assertTrue(news is NewsActivity)
        assertTrue(texts(news).contains("Grand oral : les conseils"))
    }

    @Test
    fun superQuizTakesSubjectsAndCountThenAsksForPremium() {
        val home = home("app://bac/entrainement")
        home.findViewById<View>(R.id.super_quiz_card).performClick()
        Host.follow(home)
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        row(list, "Philosophie").performClick()
        // The row is found by its label before the seek. After progress is set to 2, the same list
        // reads 60 questions.
        row(list, "20 questions").findViewById<SeekBar>(R.id.exercise_count_seek_bar).progress = 2
        assertTrue(Host.texts(list).contains("60 questions"))
        home.findViewById<View>(R.id.start_quiz_fab).performClick()
        Host.follow(home)
        assertTrue(premiumDialogShown(home))
    }

    @Test
    fun suddenDeathLinkOpensItsConfigurationAndAsksForPremium() {
        val home = home("app://bac/entrainement/mort_subite")
        // This link lands on the sudden death configuration inside home; follow lets that screen
        // load before its texts are read.
        Host.follow(home)
        assertTrue(texts(home).containsAll(listOf(home.getString(R.string.title_card_mort_subite), home.getString(R.string.sudden_death_instructions))))
        row(home.findViewById(R.id.recycler_view), "Mathématiques").performClick()
        home.findViewById<View>(R.id.start_quiz_fab).performClick()
        Host.follow(home)
        assertTrue(premiumDialogShown(home))
    }

    @Test
    fun flashcardDeckListsCardsAndTheSessionAsksForPremium() {
        val deck = home("app://bac/entrainement/flashcards")
        deck.findViewById<View>(R.id.exercise_philosophy).performClick()
        Host.follow(deck)
        // Tab 1 lists the deck's cards and tab 0 holds the start button; each switch is run before
        // the next views are read.
        deck.findViewById<TabLayout>(R.id.flashcard_tab_layout).getTabAt(1)!!.select()
        Host.follow(deck)
        assertTrue(Host.texts(deck.findViewById(R.id.flash_card_recycler_view)).containsAll(listOf("Je pense, donc je suis.", "Descartes")))
        deck.findViewById<TabLayout>(R.id.flashcard_tab_layout).getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        deck.findViewById<View>(R.id.start_flashcard_button).performClick()
        val session = Host.open(Host.follow(deck)) as FragmentActivity
        assertTrue(session is FlashCardQuizActivity)
        session.findViewById<View>(R.id.start_flashcard_quiz_button).performClick()
        Host.follow(session)
        assertTrue(premiumDialogShown(session))
    }
}
