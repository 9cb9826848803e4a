/*
 * Shows the score and per-question review of a finished quiz, then offers follow-up actions. The
 * quiz and optional category id come from the arguments set in newInstance. onViewCreated observes
 * the view model's request status and asks it to load the result; on success displayResult fills
 * the score, animates the arc, builds a two-tab pager and picks which buttons to show. Opening the
 * next quiz goes through QuizOpeningDelegate, which answers through startQuiz, continueQuiz or
 * goToQuizResult. The delegate's state is restored in onCreateView and written out in
 * onSaveInstanceState.
 */
package com.garrino.examen.quiz.result

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.data.utils.log
import com.garrino.examen.databinding.FragmentQuizResultBinding
import com.garrino.examen.dialog.AlertDialogFragment
import com.garrino.examen.dialog.PremiumAccessDialogFragment
import com.garrino.examen.domain.lesson.model.RelatedLesson
import com.garrino.examen.domain.quiz.model.Quiz
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.domain.user.interactor.IsUserPremium
import com.garrino.examen.lesson.LessonActivity
import com.garrino.examen.quiz.QuizActivity
import com.garrino.examen.quiz.QuizOpeningDelegate
import com.garrino.examen.quiz.QuizOpeningModel
import com.garrino.examen.utils.app
import com.garrino.examen.utils.displaySnackbarMessage
import com.google.android.material.tabs.TabLayoutMediator
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class QuizResultFragment : BaseFragment(), QuizOpeningDelegate.QuizOpeningListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the safe calls do nothing once the view
     * is gone; the !! uses assume a live view.
     */
    private var binding: FragmentQuizResultBinding? = null

    /**
     * Read lazily from the arguments: requireArguments throws if none were set, and the cast fails
     * if KEY_QUIZ does not hold a Quiz.
     */
    private val quiz: Quiz by lazy {
        requireArguments().getSerializable(KEY_QUIZ) as Quiz
    }

    /**
     * Null when newInstance was called without a category; it is passed unchanged into every
     * QuizActivity intent built here.
     */
    private val categoryId: String? by lazy {
        requireArguments().getString(KEY_CATEGORY_ID)
    }

    private val viewModel: QuizResultViewModel by viewModels { QuizResultViewModel.Factory(app) }

    private var quizTitle: String? = null

    /**
     * Created on first use, which is the onViewStateRestored call in onCreateView; it receives
     * this fragment as its listener.
     */
    private val quizOpeningDelegate by lazy { QuizOpeningDelegate(this, app, lifecycleScope) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentQuizResultBinding.inflate(inflater, container, false)

        (activity as? AppCompatActivity)?.run {
            setSupportActionBar(binding!!.toolbar)
            supportActionBar?.run {
                setHomeAsUpIndicator(R.drawable.ic_close_white)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
            context?.let { window.statusBarColor = ContextCompat.getColor(it, R.color.colorPrimary) }
        }

        // Restores the delegate's saved state before any button can reach it; pairs with
        // onSaveInstanceState.
        quizOpeningDelegate.onViewStateRestored(savedInstanceState)

        // Restarting opens a fresh standard run of the same quiz and finishes the host activity,
        // so this result screen is not kept behind it.
        binding?.restartQuizButton?.setOnClickListener {
            context?.let {
                startActivity(QuizActivity.buildIntentStandardQuiz(it, quiz.id, categoryId))
                activity?.finish()
            }
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.quizResultRequestStatus.observe(viewLifecycleOwner) { result ->
            when (result) {
                is LoadingStatus -> showLoading()
                is ErrorStatus -> {
                    hideLoading()
                    result.message.content?.let { message -> activity?.run { displaySnackbarMessage(this, message) } }
                }
                is SuccessStatus -> {
                    hideLoading()
                    displayResult(result.result)
                }
            }
        }
        // Issued on every view creation, after the observer above is registered.
        viewModel.getQuizResult(quiz, categoryId)
    }

    private fun displayResult(quizResult: QuizResultModel) {
        quizTitle = quizResult.quizTitle

        // Score as a fraction of the maximum, e.g. 7.5 / 10 gives 0.75 for the arc. A zero score
        // skips the animation and leaves the arc at its start value.
        val result = quizResult.userScore / quizResult.maxScore

        if (result > 0) {
            animateQuizProgress(result)
        }

        // The threshold is inclusive: a score equal to successScore counts as a pass.
        val isSuccess = quizResult.userScore >= quizResult.successScore

        binding?.run {
            // Parsing the score's string form into BigDecimal before formatting keeps the digits
            // as printed. For example, 7.0 shows as "7/10", 7.5 as "7.5/10" and 6.666 as
            // "6.67/10".
            resultValue.text = String.format(
                "%s/%d",
                DecimalFormat("#.##").format(BigDecimal(quizResult.userScore.toString())), quizResult.maxScore
            )

            scoreView.visibility = View.VISIBLE

            // Two pages built from the same result; the flag is true only for page 1, which
            // matches the error tab title below.
            resultPager.adapter = object : FragmentStateAdapter(this@QuizResultFragment) {
                override fun getItemCount() = 2

                override fun createFragment(position: Int) =
                    ResultQuestionListFragment.newInstance(quizResult, position == 1)
            }

            quizResultTabLayout.visibility = View.VISIBLE
            TabLayoutMediator(quizResultTabLayout, resultPager) { tab, position ->
                tab.text = getString(if (position == 0) R.string.tab_result_all else R.string.tab_result_error)
            }.attach()

            // Offered only after a pass and when a next quiz exists. The click is handed to the
            // delegate, which ends in one of the listener callbacks further down.
            if (quizResult.nextQuiz != null && isSuccess) {
                nextQuizButton.visibility = View.VISIBLE
                nextQuizButton.setOnClickListener {
                    quizOpeningDelegate.onQuizClick(QuizOpeningModel.fromQuizShort(quizResult.nextQuiz!!))
                }
            }

            // Only a failed standard quiz can be restarted from here; every other case hides the
            // button.
            restartQuizButton.visibility =
                if (quiz.type == QuizType.STANDARD && !isSuccess) View.VISIBLE else View.GONE

            if (quiz.relatedLesson != null) {
                seeLessonButton.visibility = View.VISIBLE
                seeLessonButton.setOnClickListener { onLessonClick(quiz.relatedLesson!!) }
            } else {
                seeLessonButton.visibility = View.GONE
            }
        }
    }

    private fun showLoading() {
        binding?.loader?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding?.loader?.visibility = View.GONE
    }

    private fun animateQuizProgress(result: Float) {
        // The "progress" property is resolved by name, so the arc view needs a float progress
        // setter. With a single value, the animation starts from the view's current progress and
        // runs for 750 ms at constant speed.
        ObjectAnimator.ofFloat(binding!!.resultArcProgress, "progress", result).apply {
            duration = 750
            interpolator = LinearInterpolator()
        }.start()
    }

    private fun onLessonClick(lesson: RelatedLesson) {
        // Premium lessons need an asynchronous check of the user's status before opening; other
        // lessons open directly.
        if (lesson.isPremiumAccess) {
            // On failure of the premium check, fall back to the premium access dialog
            val handler = CoroutineExceptionHandler { _, e ->
                log(TAG, e)
                showPremiumAccessDialogForLesson()
            }

            // Runs in the fragment's lifecycle scope, so it stops if the fragment is destroyed.
            // Any exception goes to the handler above rather than opening the lesson.
            lifecycleScope.launch(handler) {
                val isUserPremium = IsUserPremium(app.userRepository).execute()
                if (isUserPremium) {
                    openLesson(lesson.id)
                } else {
                    showPremiumAccessDialogForLesson()
                }
            }
        } else {
            openLesson(lesson.id)
        }
    }

    /**
     * Shown as a child dialog under its own tag, with the lesson source.
     */
    internal fun showPremiumAccessDialogForLesson() {
        PremiumAccessDialogFragment.newInstance(PremiumAccessDialogFragment.Source.LESSON)
            .show(childFragmentManager, PremiumAccessDialogFragment.TAG)
    }

    private fun openLesson(lessonId: String) {
        context?.let { startActivity(LessonActivity.buildIntent(it, lessonId)) }
    }

    /**
     * Called by the delegate. Each of these callbacks launches QuizActivity and finishes the host,
     * so the new screen replaces this one.
     */
    override fun startQuiz(quiz: QuizOpeningModel) {
        context?.let {
            startActivity(QuizActivity.buildIntentStandardQuiz(it, quiz.id, categoryId))
            activity?.finish()
        }
    }

    /**
     * Passes currentExerciseId so the quiz resumes where it stopped.
     */
    override fun continueQuiz(quiz: QuizOpeningModel) {
        context?.let {
            startActivity(
                QuizActivity.buildIntentStandardQuiz(
                    context = it,
                    quizId = quiz.id,
                    categoryId = categoryId,
                    currentExerciseId = quiz.currentExerciseId
                )
            )
            activity?.finish()
        }
    }

    /**
     * Opens the result screen of the chosen quiz instead of a new run.
     */
    override fun goToQuizResult(quiz: QuizOpeningModel) {
        context?.let {
            startActivity(QuizActivity.buildIntentStandardQuizResult(context = it, quizId = quiz.id, categoryId = categoryId))
            activity?.finish()
        }
    }

    /**
     * The token is not used here; the delegate only needs the request code to carry on.
     */
    override fun onUserAuthenticated(requestCode: Int, keycloakToken: KeycloakToken) {
        quizOpeningDelegate.onUserAuthenticated(requestCode)
    }

    override fun onAlertButtonClick(requestCode: Int, buttonType: AlertDialogFragment.ButtonType) {
        quizOpeningDelegate.onAlertButtonClick(requestCode, buttonType)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The delegate writes its state into outState and returns the bundle that is handed to
        // super.
        super.onSaveInstanceState(quizOpeningDelegate.onSaveInstanceState(outState))
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no reference to the destroyed view.
        binding = null
        super.onDestroyView()
    }

    companion object {
        val TAG: String = QuizResultFragment::class.java.simpleName

        private val KEY_QUIZ = "QUIZ"
        private val KEY_CATEGORY_ID = "CATEGORY_ID"

        /**
         * The only place the argument keys are filled; a null categoryId is stored as a null
         * string and read back as null.
         */
        fun newInstance(quiz: Quiz, categoryId: String? = null): QuizResultFragment {
            val fragment = QuizResultFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_QUIZ, quiz)
            bundle.putString(KEY_CATEGORY_ID, categoryId)
            fragment.arguments = bundle

            return fragment
        }
    }
}
