/*
 * Hosts the flash card quiz as a series of fragments swapped in one container. The number choice
 * screen comes first, startQuiz swaps in the questions, and displayResult swaps in the results.
 * restartQuiz replays the last card count and learned-cards choice. The card type comes from the
 * extra written by buildIntent. Count, choice and result state survive recreation through the
 * saved Bundle. Time spent is recorded as TimeActivity segments, each opened in onResume and
 * closed on pause or when results appear, but only while a quiz is running.
 */
package com.garrino.examen.flashcards.quiz

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.garrino.examen.R
import com.garrino.examen.core.BaseActivity
import com.garrino.examen.domain.flashcards.model.FlashCardType
import com.garrino.examen.domain.time.model.ActivityType
import com.garrino.examen.domain.time.model.TimeActivity
import com.garrino.examen.flashcards.choice.FlashCardNumberChoiceFragment
import com.garrino.examen.flashcards.result.FlashCardResultFragment
import com.garrino.examen.utils.app
import com.garrino.examen.utils.isDarkMode

class FlashCardQuizActivity: BaseActivity() {

    companion object {

        private const val KEY_FLASH_CARD_TYPE = "FLASH_CARD_TYPE"

        /**
         * getSerializableExtra reads the type back, so it must be stored as a Serializable extra.
         */
        fun buildIntent(context: Context, type: FlashCardType): Intent {

            return Intent(context, FlashCardQuizActivity::class.java).apply {

                putExtra(KEY_FLASH_CARD_TYPE, type)
            }
        }
        private const val STATE_CURRENT_CARD_COUNT = "STATE_CURRENT_CARD_COUNT"
        private const val STATE_SHOW_LEARNED_CARDS = "STATE_SHOW_LEARNED_CARDS"
        private const val STATE_DISPLAY_RESULT = "STATE_DISPLAY_RESULT"
    }

    /**
     * Lazy so the intent is read on first use; the non-null cast throws if the extra is absent, so
     * the activity must be started with buildIntent's intent.
     */
    private val flashCardType: FlashCardType by lazy {

        intent
            ?.getSerializableExtra(KEY_FLASH_CARD_TYPE)
            as FlashCardType
    }

    /**
     * Both stay null until a quiz starts; restartQuiz does nothing while either is null.
     */
    private var currentCardCount: Int? = null
    private var showLearnedCards: Boolean? = null

    /**
     * True while results are shown; it stops sendTimeActivity from logging time spent on the
     * result screen.
     */
    private var displayResult = false

    /* TO HANDLE ACTIVITY TIME */
    private var startTimestamp: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The theme is set before setContentView so that the layout inflates with it.
        if (isDarkMode(this@FlashCardQuizActivity))
            setTheme(R.style.AppThemeNightNoActionBarColoredStatusBar)
        else
            setTheme(R.style.AppThemeNoActionBarColoredStatusBar)

        setContentView(R.layout.activity_flash_card_quiz)

        restoreState(savedInstanceState)

        // On recreation the FragmentManager restores the current fragment itself; adding here as
        // well would stack a duplicate choice screen.
        if (savedInstanceState == null) {

            supportFragmentManager.beginTransaction()
                .add(
                    R.id.flashcard_fragment_container,
                    FlashCardNumberChoiceFragment.newInstance(flashCardType),
                    FlashCardNumberChoiceFragment.TAG
                )
                .commit()
        }
    }

    private fun restoreState(savedInstanceState: Bundle?) {

        savedInstanceState?.run {

            if (containsKey(STATE_CURRENT_CARD_COUNT)) {

                currentCardCount = getInt(STATE_CURRENT_CARD_COUNT)
            }
            if (containsKey(STATE_SHOW_LEARNED_CARDS)) {

                showLearnedCards = getBoolean(STATE_SHOW_LEARNED_CARDS)
            }
            displayResult = getBoolean(STATE_DISPLAY_RESULT, false)
        }
    }

    fun startQuiz(cardCount: Int, showLearnedCards: Boolean) {

        currentCardCount = cardCount
        this.showLearnedCards = showLearnedCards
        // Cleared so that time is counted again for the new round.
        displayResult = false

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.flashcard_fragment_container,
                FlashCardQuestionFragment.newInstance(flashCardType, cardCount, showLearnedCards),
                FlashCardQuestionFragment.TAG
            )
            .commit()
    }

    fun displayResult(flashcardList: java.util.ArrayList<FlashCardModel>) {

        // Must run before displayResult becomes true: the time is logged only while it is false.
        // The later onPause then logs nothing, so the segment is not counted twice.
        sendTimeActivity()

        displayResult = true

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.flashcard_fragment_container,
                FlashCardResultFragment.newInstance(flashCardType, flashcardList),
                FlashCardResultFragment.TAG
            )
            .commit()
    }

    fun restartQuiz() {

        // Copied to locals so the null checks smart-cast the mutable properties.
        val currentCardCount = this@FlashCardQuizActivity.currentCardCount
        val showLearnedCards = this@FlashCardQuizActivity.showLearnedCards
        if (currentCardCount != null && showLearnedCards != null)
            startQuiz(currentCardCount, showLearnedCards)
    }

    override fun onSaveInstanceState(outState: Bundle) {

        // Written only when set, which matches the containsKey checks in restoreState.
        currentCardCount?.let {

            outState.putInt(STATE_CURRENT_CARD_COUNT, it)
        }
        showLearnedCards?.let {

            outState.putBoolean(STATE_SHOW_LEARNED_CARDS, it)
        }
        outState.putBoolean(STATE_DISPLAY_RESULT, displayResult)

        super.onSaveInstanceState(outState)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onResume() {

        super.onResume()

        // Each resume starts a new time segment.
        startTimestamp = System.currentTimeMillis()
    }

    override fun onPause() {

        super.onPause()

        sendTimeActivity()
    }

    private fun sendTimeActivity() {

        // No segment is logged on the choice screen, where the count is null. If a quiz started at
        // resume time t is paused 30 s later, the entry spans t to t + 30000 ms.
        if (!displayResult && currentCardCount != null)
            app.addTimeActivity(
                TimeActivity(
                    activityType = ActivityType.FLASHCARDS,
                    startTimestamp = startTimestamp,
                    endTimestamp = System.currentTimeMillis()
                )
            )
    }
}
