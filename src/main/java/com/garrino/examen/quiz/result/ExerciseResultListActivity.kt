/*
 * Shows the exercises of a finished quiz as swipeable pages, one page per exercise, opening at a
 * chosen exercise. buildIntent packs the quiz values, the exercise list and a start index into
 * extras, and the lazy properties read them back on first use. In onCreate the pager adapter is
 * built from those values, a saved page position is restored, and renderExerciseList picks the
 * starting page. After that, the page callback keeps currentExercisePosition and the toolbar title
 * in step with swiping, and onSaveInstanceState stores that position so a recreated activity
 * reopens the same page.
 */
package com.garrino.examen.quiz.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.garrino.examen.R
import com.garrino.examen.core.BaseActivity
import com.garrino.examen.databinding.ActivityExerciseResultListBinding
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.quiz.exercise.ExerciseModel
import com.garrino.examen.utils.isDarkMode

class ExerciseResultListActivity : BaseActivity() {

    companion object {
        private const val KEY_QUIZ_ID = "QUIZ_ID"
        private const val KEY_QUIZ_TITLE = "QUIZ_TITLE"
        private const val KEY_QUIZ_TYPE = "QUIZ_TYPE"
        private const val KEY_EXERCISE_LIST = "EXERCISE_LIST"
        private const val KEY_IS_AFNIC = "IS_AFNIC"
        private const val KEY_QUESTION_INDEX = "QUESTION_INDEX"

        private const val STATE_CURRENT_QUESTION_POSITION = "STATE_CURRENT_QUESTION_POSITION"

        /**
         * The quiz type and exercise list are read back below with getSerializableExtra, so both
         * must travel as Serializable values under these keys.
         */
        fun buildIntent(
            context: Context,
            quizType: QuizType,
            quizId: String,
            quizTitle: String,
            exerciseList: ArrayList<ExerciseModel>,
            exerciseIndex: Int,
            isAfnic: Boolean
        ): Intent {
            return Intent(context, ExerciseResultListActivity::class.java).apply {
                putExtra(KEY_QUIZ_ID, quizId)
                putExtra(KEY_QUIZ_TYPE, quizType)
                putExtra(KEY_QUIZ_TITLE, quizTitle)
                putExtra(KEY_EXERCISE_LIST, exerciseList)
                putExtra(KEY_QUESTION_INDEX, exerciseIndex)
                putExtra(KEY_IS_AFNIC, isAfnic)
            }
        }
    }

    /**
     * The !! throws if the extra is absent, and lazy defers that read until the adapter is first
     * built in onCreate.
     */
    private val quizId by lazy { intent?.getStringExtra(KEY_QUIZ_ID)!! }

    private val quizType by lazy { intent?.getSerializableExtra(KEY_QUIZ_TYPE) as QuizType }

    private val quizTitle by lazy { intent?.getStringExtra(KEY_QUIZ_TITLE)!! }

    /**
     * The unchecked cast throws if the extra is missing or holds another type.
     */
    private val exerciseList by lazy {
        intent?.getSerializableExtra(KEY_EXERCISE_LIST) as ArrayList<ExerciseModel>
    }

    /**
     * This falls back to 0 when no index was given, but a given index may still be out of range;
     * renderExerciseList checks it before use.
     */
    private val initialExerciseIndex by lazy {
        intent?.getIntExtra(KEY_QUESTION_INDEX, 0) ?: 0
    }

    private val isAfnic by lazy { intent!!.getBooleanExtra(KEY_IS_AFNIC, false) }

    private val adapter by lazy {
        ExerciseResultListPagerAdapter(this, quizType, quizId, quizTitle, isAfnic)
    }

    /**
     * The title uses the exercise's indexInQuiz, not the pager position, so page 2 holding an
     * exercise with indexInQuiz 7 shows question 8. getOrNull falls back to 0 (question 1) for a
     * position outside the list.
     */
    private val onPageSelectedCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentExercisePosition = position
                setToolbarTitle(exerciseList.getOrNull(position)?.indexInQuiz ?: 0)
            }
        }
    }

    /**
     * -1 marks that no page has been chosen yet; renderExerciseList replaces any out-of-range
     * value with a valid start page.
     */
    private var currentExercisePosition = -1

    private val binding by lazy {
        ActivityExerciseResultListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isDarkMode()) {
            setTheme(R.style.AppThemeNightNoActionBarColoredStatusBar)
        } else {
            setTheme(R.style.AppThemeNoActionBarColoredStatusBar)
        }

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)

        // A restored position takes precedence over the start index from the intent, as long as it
        // is still within the list.
        if (savedInstanceState != null) {
            currentExercisePosition = savedInstanceState.getInt(STATE_CURRENT_QUESTION_POSITION)
        }

        binding.pager.adapter = adapter
        binding.pager.registerOnPageChangeCallback(onPageSelectedCallback)

        renderExerciseList()
    }

    /**
     * question_label receives a 1-based number, so exercisePosition 4 shows as question 5.
     */
    private fun setToolbarTitle(exercisePosition: Int) {
        supportActionBar?.title = getString(R.string.question_label, exercisePosition + 1)
    }

    private fun renderExerciseList() {
        adapter.setData(exerciseList)

        // For example, with 5 exercises a restored 3 is kept. A fresh -1 becomes
        // initialExerciseIndex 2 if it is in range, or 0 otherwise. An empty list ends at position
        // 0.
        if (currentExercisePosition < 0 || currentExercisePosition >= exerciseList.size) {
            currentExercisePosition =
                if (0 <= initialExerciseIndex && initialExerciseIndex < exerciseList.size) {
                    initialExerciseIndex
                } else {
                    0
                }
        }
        binding.pager.currentItem = currentExercisePosition

        binding.pager.visibility = View.VISIBLE
        setToolbarTitle(exerciseList.getOrNull(currentExercisePosition)?.indexInQuiz ?: 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The position is written before super so it is stored with the rest of the saved state.
        outState.putInt(STATE_CURRENT_QUESTION_POSITION, currentExercisePosition)
        super.onSaveInstanceState(outState)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        // The callback is unregistered so the pager no longer calls back into a destroyed
        // activity.
        binding.pager.unregisterOnPageChangeCallback(onPageSelectedCallback)
        super.onDestroy()
    }
}
