/*
 * Runs one quiz screen: it reads the quiz type and its parameters from the launching intent, asks
 * QuizViewModel to start the matching quiz, and then renders each State the view model emits.
 * Rendering means showing a spinner, loading an ad, swapping in one tagged ExerciseFragment per
 * exercise, updating the name and progress header, or showing the result fragment and its dialogs.
 * The floating button's clicks go to the view model, which decides whether they validate or
 * advance. Exercise fragments report back through showValidateButton and onAnswerSaved. The quiz
 * is started only on a fresh creation, and fragments are looked up by tag so a re-delivered state
 * does not add a duplicate.
 */
package com.garrino.examen.quiz

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.garrino.examen.BApplication
import com.garrino.examen.R
import com.garrino.examen.ads.AdEngine
import com.garrino.examen.ads.OnAdListener
import com.garrino.examen.analytics.FacebookAnalyticsEngine
import com.garrino.examen.core.BaseActivity
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.databinding.ActivityQuizBinding
import com.garrino.examen.dialog.AlertDialogFragment
import com.garrino.examen.dialog.TodaysQuizGoalDialogFragment
import com.garrino.examen.domain.quiz.model.GeneratedQuizConfig
import com.garrino.examen.domain.quiz.model.Quiz
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.domain.rating.RatingCheck
import com.garrino.examen.domain.rating.interactor.ShouldDisplayRatingDialog
import com.garrino.examen.quiz.QuizViewModel.StandardQuizStartParam
import com.garrino.examen.quiz.QuizViewModel.State
import com.garrino.examen.quiz.exercise.ExerciseEventListener
import com.garrino.examen.quiz.exercise.ExerciseFragment
import com.garrino.examen.quiz.exercise.ExerciseModel
import com.garrino.examen.quiz.result.QuizResultFragment
import com.garrino.examen.rating.RatingDialogFragment
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.formatForAnalytics
import com.garrino.examen.utils.getApp
import com.garrino.examen.utils.getOldFragment
import com.garrino.examen.utils.isDarkMode

/* Parameters:
* KEY_QUIZ_TYPE: used always
*
* cases:        quizId                  category                initial exerciseId      displayResult
* STANDARD:     mandatory(String)       optional(String)        optional(String)        optional (boolean)
*/
class QuizActivity : BaseActivity(), OnAdListener, ExerciseEventListener, AlertDialogFragment.OnAlertButtonClickListener {

    /**
     * Lazy, so inflation first happens at setContentView in onCreate, after the theme has been
     * chosen.
     */
    private val binding by lazy { ActivityQuizBinding.inflate(layoutInflater) }

    /**
     * Scoped to the activity through viewModels, so the same instance and its state survive a
     * configuration change.
     */
    private val viewModel: QuizViewModel by viewModels { QuizViewModel.Factory(this.getApp()) }

    /**
     * The cast throws if the extra is missing, so every launching intent must carry KEY_QUIZ_TYPE;
     * each builder in the companion sets it.
     */
    private val quizType: QuizType by lazy { intent?.getSerializableExtra(KEY_QUIZ_TYPE) as QuizType }
    /**
     * Null when the caller passed no category; it is only forwarded to the result fragment.
     */
    private val categoryId by lazy { intent?.getStringExtra(KEY_CATEGORY_ID) }

    /**
     * The activity is passed as listener, so ad closing arrives in onCloseAd.
     */
    private val adEngine by lazy { AdEngine(this, lifecycleScope, this) }

    /**
     * Kept so a new progress animation can cancel one still running.
     */
    private var progressAnimator: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isDarkMode(this)) {
            setTheme(R.style.AppThemeNightNoActionBarColoredStatusBar)
        } else {
            setTheme(R.style.AppThemeNoActionBarColoredStatusBar)
        }
        setContentView(binding.root)

        // Runs on every onCreate, including recreation, unlike the quiz start further down.
        FacebookAnalyticsEngine.logQuizEvent(this)

        // The same button validates or moves on; the view model picks which from its current
        // state.
        binding.fab.setOnClickListener { viewModel.onFabClick() }

        // Each state maps to one screen action; the spinner is hidden for error, exercise and
        // result, but left as is for ad and validation.
        viewModel.stateToDisplay.observe(this) { state ->
            when (state) {
                State.DisplayLoading -> showLoading()
                State.DisplayAd -> adEngine.loadAd(false)
                is State.DisplayError -> {
                    hideLoading()
                    // No snackbar appears when the message content is null.
                    state.consumableMessage.content?.let { txt -> this.displaySnackbarMessage(txt) }
                }
                is State.DisplayExercise -> {
                    hideLoading()
                    displayExercise(state.exercise)
                }
                is State.ValidateExercise -> validateExercise(state.exercise)
                is State.DisplayResult -> {
                    hideLoading()
                    renderQuizDone(state.displaySuddenDeathDialog, state.displayTodaysQuizGoalDialog)
                }
            }
        }
        // The fragment is found by the same tag used when it was added; if it is not attached,
        // nothing is saved.
        viewModel.saveAnswersForExerciseId.observe(this) { exerciseId ->
            val frag = supportFragmentManager.findFragmentByTag(EXERCISE_TAG + exerciseId) as? ExerciseFragment
            frag?.saveAnswers()
        }

        // After recreation the view model still holds its state and the fragment manager restores
        // fragments, so starting again would reload the quiz.
        if (savedInstanceState == null) {
            when (quizType) {
                QuizType.STANDARD -> {
                    // A standard quiz requires a quiz id; a missing one throws here, and both
                    // standard builders set it.
                    val quizId: String = intent?.getStringExtra(KEY_QUIZ_ID)!!
                    val initialExerciseId: String? = intent?.getStringExtra(KEY_INITIAL_EXERCISE_ID)
                    // True only when launched through buildIntentStandardQuizResult.
                    val displayResult: Boolean = intent?.getBooleanExtra(KEY_DISPLAY_RESULT, false) ?: false
                    viewModel.getStateToDisplayForStandardQuiz(StandardQuizStartParam(quizId, initialExerciseId, displayResult))
                }
                // Super quiz and sudden death both read the config set by buildIntentTrainingQuiz.
                QuizType.SUPER_QUIZ -> {
                    val config: GeneratedQuizConfig = intent.getSerializableExtra(KEY_GENERATED_QUIZ_CONFIG) as GeneratedQuizConfig
                    viewModel.getStateToDisplayForSuperQuiz(config)
                }
                QuizType.SUDDEN_DEATH -> {
                    val config: GeneratedQuizConfig = intent.getSerializableExtra(KEY_GENERATED_QUIZ_CONFIG) as GeneratedQuizConfig
                    viewModel.getStateToDisplayForSuddenDeath(config)
                }
                // Failed-exercise quizzes carry a whole Quiz instead of an id.
                QuizType.FAILED_EXERCISES -> {
                    val quiz: Quiz = intent.getSerializableExtra(KEY_QUIZ) as Quiz
                    viewModel.getStateToDisplayForFailedExerciseQuiz(quiz)
                }
                else -> { }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    override fun onCloseAd() {
        viewModel.onAdClosed()
    }

    private fun showLoading() {
        binding.quizLoader.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.quizLoader.visibility = View.GONE
    }

    /**
     * The screen event is logged once per view model, because the flag lives there and survives
     * rotation.
     */
    private fun displayExercise(exerciseModel: ExerciseModel) {
        if (!viewModel.screenTracked) {
            AnalyticsEngine.logEvent(this, "screen_quiz", viewModel.quiz?.name?.formatForAnalytics() + "_" + viewModel.quiz?.id)
            viewModel.screenTracked = true
        }
        fillQuizInfo(exerciseModel)
        val tag = EXERCISE_TAG + exerciseModel.id
        // If a fragment with this exercise tag already exists, only the header is refreshed and
        // the fragment is kept. The button stays hidden until the fragment asks for it through
        // showValidateButton.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            binding.fab.hide()
            val quiz = viewModel.quiz
            // Requires the view model's quiz to be loaded before any exercise state is emitted.
            val frag = ExerciseFragment.newInstance(quizType,
                    quiz!!.id,
                    quiz.name,
                    exerciseModel,
                    false,
                    quiz.isAfnic)
            // Replaced without adding to the back stack, so back leaves the exercise flow instead
            // of stepping through earlier exercises.
            supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.quiz_fragment_container, frag, EXERCISE_TAG + exerciseModel.id)
                    .commit()
        }
    }

    private fun fillQuizInfo(exerciseModel: ExerciseModel) {
        binding.quizInfo.visibility = View.VISIBLE
        binding.quizName.text = viewModel.quiz?.name
        updateAdvancement(exerciseModel.indexInQuiz, exerciseModel.quizExerciseCount)
    }

    private fun updateAdvancement(exercisePosition: Int, exerciseCount: Int) {
        // Sudden death shows only the 1-based position with no total; otherwise position 2 of 10
        // shows "3 / 10".
        binding.quizAdvancement.text = if (quizType === QuizType.SUDDEN_DEATH) {
            (exercisePosition + 1).toString()
        } else {
            "%d / %d".format((exercisePosition + 1), exerciseCount)
        }
        // Progress is in thousandths of completed exercises: position 2 of 10 gives 2 * 1000 / 10
        // = 200, and the first exercise gives 0. A zero count yields 0 instead of dividing by
        // zero.
        val progress = if (exerciseCount > 0) (exercisePosition * 1000F / exerciseCount).toInt() else 0
        animateProgress(progress)
    }

    private fun animateProgress(progress: Int) {
        // Cancelling first keeps two animators from driving the same bar at once.
        progressAnimator?.cancel()
        val animator = ObjectAnimator.ofInt(binding.quizProgress, "progress", progress)
        animator.duration = 500L
        animator.interpolator = DecelerateInterpolator()
        // The description follows the animated value on every frame, so screen readers hear the
        // current progress.
        animator.addUpdateListener {
            binding.quizProgress.contentDescription = getString(R.string.content_desc_quiz_progress, it.animatedValue as Int)
        }
        animator.start()
        progressAnimator = animator
    }


    /**
     * Refreshes the header, has the fragment mark its answers, then turns the button into the
     * next-exercise action.
     */
    private fun validateExercise(exerciseModel: ExerciseModel) {
        fillQuizInfo(exerciseModel)
        val exerciseFragment = supportFragmentManager.findFragmentByTag(EXERCISE_TAG + exerciseModel.id) as? ExerciseFragment
        exerciseFragment?.validate()
        displayNextExerciseFab()
    }

    private fun displayNextExerciseFab() {
        binding.fab.setImageResource(R.drawable.ic_next)
        binding.fab.contentDescription = getString(R.string.content_desc_next_exercise)
        // The icon change is otherwise silent, so the new action is announced for accessibility.
        binding.fab.announceForAccessibility(getString(R.string.content_desc_button, binding.fab.contentDescription))
        binding.fab.show()
    }

    /**
     * With the sudden death dialog, the result screen opens only after its positive button (see
     * onAlertButtonClick). Otherwise the result opens at once and the goal dialog is shown over
     * it.
     */
    private fun renderQuizDone(displaySuddenDeathDialog: Boolean, displayTodaysQuizGoalDialog: Boolean) {
        binding.fab.hide()
        binding.quizInfo.visibility = View.GONE
        if (displaySuddenDeathDialog) {
            val message = getString(R.string.sudden_death_dialog)
            val buttonPositiveTxt = getString(R.string.ok)
            AlertDialogFragment.newInstance(REQUEST_SUDDEN_DEATH_DIALOG, null, message, buttonPositiveTxt)
                    .show(supportFragmentManager, AlertDialogFragment.TAG)
        } else {
            openResultScreen()
            if (displayTodaysQuizGoalDialog) {
                TodaysQuizGoalDialogFragment.newInstance()
                        .show(supportFragmentManager, TodaysQuizGoalDialogFragment.TAG)
            }
        }
    }

    private fun openResultScreen() {
        // Does nothing while the quiz is not loaded.
        viewModel.quiz?.let(::openQuizResultScreen)
    }

    private fun openQuizResultScreen(quiz:Quiz) {
        // The tag check keeps a re-delivered result state from stacking a second result fragment.
        if (supportFragmentManager.findFragmentByTag(QuizResultFragment.TAG) == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.quiz_fragment_container,
                            QuizResultFragment.newInstance(quiz, categoryId), QuizResultFragment.TAG)
                    .commit()
        }
    }

    /**
     * Called by the exercise fragment as its answer becomes ready to validate or stops being so.
     */
    override fun showValidateButton(show: Boolean) {
        if (show) {
            displayValidateExerciseFab()
        } else {
            binding.fab.hide()
        }
    }

    /**
     * Forwards whether the saved answer was right to the view model.
     */
    fun onAnswerSaved(isAnswerRight: Boolean) {
        viewModel.setAnswerSaved(isAnswerRight)
    }

    private fun displayValidateExerciseFab() {
        binding.fab.setImageResource(R.drawable.ic_validate)
        binding.fab.contentDescription = getString(R.string.content_desc_validate_answer)
        binding.fab.show()
    }

    /**
     * Only the positive button of the sudden death dialog continues; other request codes and
     * buttons are ignored.
     */
    override fun onAlertButtonClick(requestCode: Int, buttonType: AlertDialogFragment.ButtonType) {
        if (requestCode == REQUEST_SUDDEN_DEATH_DIALOG && buttonType === AlertDialogFragment.ButtonType.POSITIVE) {
            openResultScreen()
        }
    }

    /**
     * Back from the result screen may show the rating dialog instead of leaving; in every other
     * case it falls to the default behaviour.
     */
    override fun onBackPressed() {
        val topFragment = getOldFragment(this)
        val ratingRepository = (application as BApplication).ratingRepository
        val displayRating = ShouldDisplayRatingDialog(ratingRepository)
        if (topFragment is QuizResultFragment && displayRating.execute(RatingCheck.QUIZ)) {
            RatingDialogFragment.newInstance(true).show(supportFragmentManager, RatingDialogFragment.TAG)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Pops a back-stack entry if there is one, else runs the back logic above, rating check
     * included; always reports the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
        return true
    }

    override fun onDestroy() {
        // Releases the ad engine before the activity is torn down.
        adEngine.onDestroy()
        super.onDestroy()
    }

    companion object {

        /**
         * Identifies the sudden death dialog when its button result comes back.
         */
        private const val REQUEST_SUDDEN_DEATH_DIALOG = 5682

        private const val KEY_QUIZ_ID = "QUIZ_ID"
        private const val KEY_CATEGORY_ID = "CATEGORY_ID"
        private const val KEY_QUIZ_TYPE = "QUIZ_TYPE"
        private const val KEY_QUIZ = "QUIZ"
        private const val KEY_DISPLAY_RESULT = "DISPLAY_RESULT"
        private const val KEY_GENERATED_QUIZ_CONFIG = "GENERATED_QUIZ_CONFIG"
        private const val KEY_INITIAL_EXERCISE_ID = "INITIAL_EXERCISE_ID"

        /**
         * Prefix joined with an exercise id to tag, and later find, each exercise fragment.
         */
        private const val EXERCISE_TAG = "EXERCISE_TAG"

        /**
         * Display-result is left unset, so onCreate reads false and starts at the exercises.
         */
        fun buildIntentStandardQuiz(context: Context,
                                    quizId: String,
                                    categoryId: String? = null,
                                    currentExerciseId: String? = null
        ): Intent {
            return Intent(context, QuizActivity::class.java)
                    .putExtra(KEY_QUIZ_ID, quizId)
                    .putExtra(KEY_CATEGORY_ID, categoryId)
                    .putExtra(KEY_QUIZ_TYPE, QuizType.STANDARD)
                    .putExtra(KEY_INITIAL_EXERCISE_ID, currentExerciseId)
        }

        /**
         * Same quiz id and type as a normal start, plus the flag asking the view model to show the
         * result.
         */
        fun buildIntentStandardQuizResult(context: Context, quizId: String, categoryId: String? = null): Intent {
            return Intent(context, QuizActivity::class.java)
                    .putExtra(KEY_CATEGORY_ID, categoryId)
                    .putExtra(KEY_QUIZ_ID, quizId)
                    .putExtra(KEY_QUIZ_TYPE, QuizType.STANDARD)
                    .putExtra(KEY_DISPLAY_RESULT, true)
        }

        /**
         * The caller chooses the type; onCreate reads this config only for SUPER_QUIZ and
         * SUDDEN_DEATH.
         */
        fun buildIntentTrainingQuiz(context: Context, quizType: QuizType, generatedQuizConfig: GeneratedQuizConfig): Intent {
            return Intent(context, QuizActivity::class.java)
                    .putExtra(KEY_QUIZ_TYPE, quizType)
                    .putExtra(KEY_GENERATED_QUIZ_CONFIG, generatedQuizConfig)
        }

        /**
         * Builds the launch intent for a quiz of previously failed exercises, passing the whole
         * Quiz.
         */
        fun buildIntentFailedExerciseQuiz(context: Context, quiz: Quiz): Intent {
            return Intent(context, QuizActivity::class.java)
                    .putExtra(KEY_QUIZ_TYPE, QuizType.FAILED_EXERCISES)
                    .putExtra(KEY_QUIZ, quiz)
        }

    }
}
