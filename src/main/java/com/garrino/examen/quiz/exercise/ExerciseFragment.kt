/*
 * Shows one quiz exercise: its statement as HTML or MathJax, an optional zoomable image, and one
 * child question fragment per sub-question. After validation it shows the corrected answers and an
 * explanation. The arguments built by newInstance feed the lazy properties. onCreateView builds
 * the views and adds the children, and onStart either validates at once in result mode or asks the
 * hosting QuizActivity to show the validate button. Validation and answer saving go through the
 * children that implement QuestionFragmentInterface. The explanation comes either straight from
 * the exercise when isAfnic is set, or from the view model's explanationType LiveData observed in
 * onViewCreated.
 */
package com.garrino.examen.quiz.exercise

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.databinding.FragmentExerciseBinding
import com.garrino.examen.domain.quiz.model.Answer
import com.garrino.examen.domain.quiz.model.BasicSelectableAnswer
import com.garrino.examen.domain.quiz.model.MissingTextFreeTextAnswer
import com.garrino.examen.domain.quiz.model.MissingTextSelectableAnswer
import com.garrino.examen.domain.quiz.model.Question
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.quiz.QuizActivity
import com.garrino.examen.quiz.question.QuestionFragmentInterface
import com.garrino.examen.quiz.question.basic.QuestionBasicSelectableAnswerFragment
import com.garrino.examen.quiz.question.missingtext.freetext.QuestionMissingTextFreeTextAnswerFragment
import com.garrino.examen.quiz.question.missingtext.selectable.QuestionMissingTextSelectableAnswerFragment
import com.garrino.examen.report.ReportIssueDialogFragment
import com.garrino.examen.utils.cancelImageLoadingByTag
import com.garrino.examen.utils.getApp
import com.garrino.examen.utils.loadOkulusImage
import com.garrino.examen.utils.setHtml
import com.garrino.examen.utils.toPx

class ExerciseFragment : BaseFragment() {

    companion object {
        /**
         * Serves as this fragment's tag and as the image-loading tag that onDestroyView cancels.
         */
        val TAG = ExerciseFragment::class.java.simpleName

        private const val KEY_QUIZ_ID = "QUIZ_ID"
        private const val KEY_QUIZ_TYPE = "QUIZ_TYPE"
        private const val KEY_QUIZ_TITLE = "QUIZ_TITLE"
        private const val KEY_EXERCISE = "EXERCISE"
        private const val KEY_IS_RESULT = "IS_RESULT"
        private const val KEY_IS_AFNIC = "IS_AFNIC"

        /**
         * Every value goes into the arguments bundle, which the system restores when the fragment
         * is recreated, so the lazy properties below can be rebuilt from it.
         */
        fun newInstance(
            quizType: QuizType,
            quizId: String,
            quizTitle: String,
            exercise: ExerciseModel,
            isResult: Boolean,
            isAfnic: Boolean
        ): ExerciseFragment {
            return ExerciseFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_QUIZ_ID, quizId)
                    putSerializable(KEY_QUIZ_TYPE, quizType)
                    putString(KEY_QUIZ_TITLE, quizTitle)
                    putSerializable(KEY_EXERCISE, exercise)
                    putBoolean(KEY_IS_RESULT, isResult)
                    putBoolean(KEY_IS_AFNIC, isAfnic)
                }
            }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that may run later, such as
     * image loading or the delayed scroll, reach views through safe calls.
     */
    private var binding: FragmentExerciseBinding? = null

    /**
     * Each lazy read throws if the fragment was not created through newInstance, because of the
     * non-null assertions and unchecked casts.
     */
    private val quizId: String by lazy { arguments?.getString(KEY_QUIZ_ID)!! }
    private val quizType: QuizType by lazy { arguments?.getSerializable(KEY_QUIZ_TYPE) as QuizType }
    private val quizTitle: String by lazy { requireArguments().getString(KEY_QUIZ_TITLE)!! }
    private val isResult: Boolean by lazy { requireArguments().getBoolean(KEY_IS_RESULT) }
    private val exercise: ExerciseModel by lazy {
        requireArguments().getSerializable(KEY_EXERCISE) as ExerciseModel
    }
    private val isAfnic: Boolean by lazy { requireArguments().getBoolean(KEY_IS_AFNIC) }

    /**
     * Scoped to this fragment, so isValidated survives configuration changes while the started
     * flag below does not.
     */
    private val viewModel: ExerciseViewModel by viewModels {
        ExerciseViewModel.Factory(getApp())
    }

    /**
     * Makes the onStart logic run once per fragment instance rather than on every start.
     */
    private var started = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExerciseBinding.inflate(inflater, container, false)

        initToolbar()
        initQuestionText()
        initQuestionImage()
        // After recreation the childFragmentManager restores the question fragments itself, so
        // adding them again would duplicate every sub-question.
        if (savedInstanceState == null) {
            // An exercise with a single question passes true, which only the basic selectable
            // question fragment receives.
            populateQuestionContainer(exercise.questionList.size == 1)
        }

        setHasOptionsMenu(true)

        // During a quiz, screen readers announce the explanation politely when it appears. Result
        // mode skips this because the explanation is shown on opening.
        if (!isResult) {
            binding?.explanationView?.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reacts after loadExplanationType publishes a value. Any other value shows nothing, but
        // the scroll below still runs.
        viewModel.explanationType.observe(viewLifecycleOwner) { explanationType ->
            when (explanationType) {
                ExerciseViewModel.ExplanationType.RESTRICTED -> {
                    binding?.explanationView?.displayRestrictedExplanation(
                        explanationText = exercise.explanation,
                        isAnswerRight = isAnswerRight()
                    )
                }
                ExerciseViewModel.ExplanationType.PREMIUM -> {
                    binding?.explanationView?.displayPremiumExplanation(
                        explanationText = exercise.explanation,
                        hasLatex = exercise.hasLatex,
                        isAnswerRight = isAnswerRight()
                    )
                }
                else -> {}
            }
            scrollToExplanation()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_report_issue, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_report_issue) {
            displayDialogReportIssue()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()

        // In result mode the corrections appear without user action. Otherwise the validate button
        // is shown only while the exercise has not been validated, enabled according to the
        // children's state.
        if (!started) {
            if (isResult) {
                validate()
            } else if (!viewModel.isValidated) {
                (activity as? QuizActivity)?.showValidateButton(canValidate())
            }

            started = true
        }
    }

    private fun initToolbar() {
        // Result mode hides the app bar. Otherwise the toolbar becomes the support action bar,
        // with the quiz title and a close icon as the up indicator.
        if (isResult) {
            binding?.appBar?.visibility = View.GONE
        } else {
            (activity as? AppCompatActivity)?.setSupportActionBar(binding!!.toolbar)
            (activity as? AppCompatActivity)?.run {
                supportActionBar?.apply {
                    title = quizTitle
                    setDisplayHomeAsUpEnabled(true)
                    setHomeAsUpIndicator(R.drawable.ic_close_white)
                }
            }
        }
    }

    private fun initQuestionText() {
        // Three cases: a blank text hides both text views; LaTeX text goes to the MathJax view
        // with its loader visible until it loads; anything else is rendered as HTML in the plain
        // text view.
        if (exercise.text.isNullOrBlank()) {
            binding?.exerciseText?.isVisible = false
            binding?.mathjaxText?.isVisible = false
        } else if (exercise.hasLatex) {
            binding?.mathjaxTextLoader?.isVisible = true
            binding?.exerciseText?.isVisible = false
            binding?.mathjaxText?.loadMathJax(
                mathJaxText = exercise.text!!,
                loaderView = binding?.mathjaxTextLoader,
                lightTemplateFileName = "text_question_template.html",
                darkTemplateFileName = "text_question_dark_template.html"
            )
        } else {
            binding?.exerciseText?.isVisible = true
            binding?.mathjaxText?.isVisible = false
            binding?.exerciseText?.setHtml(exercise.text)
        }
    }

    private fun initQuestionImage() {
        val imageUrl = exercise.imageUrl

        // With an image, the text gets a 16 dp top margin to separate it from the image. Loading
        // is tagged with TAG so it can be cancelled when the view is destroyed.
        if (imageUrl != null) {
            binding?.exerciseImage?.isVisible = true
            (binding?.exerciseText?.layoutParams as ViewGroup.MarginLayoutParams?)?.topMargin =
                16.toPx

            binding?.exerciseImage?.loadOkulusImage(
                okulusUrl = imageUrl,
                width = resources.displayMetrics.widthPixels,
                heighInPx = resources.getDimensionPixelSize(R.dimen.image_question),
                tag = TAG,
                onLoadingSuccess = {
                    binding?.exerciseImageError?.isVisible = false
                    binding?.exerciseImage?.setBackgroundColor(Color.TRANSPARENT)
                },
                onLoadingError = {
                    binding?.exerciseImageError?.isVisible = true
                })

            // Tapping the image opens a zoom dialog for the same URL in the child fragment
            // manager.
            binding?.exerciseImage?.setOnClickListener {
                ImageZoomDialogFragment
                    .newInstance(imageUrl)
                    .show(childFragmentManager, ImageZoomDialogFragment.TAG)
            }
        }
    }

    private fun displayDialogReportIssue() {
        ReportIssueDialogFragment
            .newInstanceQuiz(
                quizId = quizId,
                quizName = quizTitle,
                exerciseId = exercise.id,
                exercisePosition = exercise.indexInQuiz
            )
            .show(childFragmentManager, ReportIssueDialogFragment.TAG)
    }

    /**
     * Both when expressions cover every Question.Type. The tag joins the type's tag and the
     * question id, so each child is unique. commitNow adds the children at once, so canValidate in
     * onStart already sees them.
     */
    private fun populateQuestionContainer(hasUniqueQuestion: Boolean) {
        exercise.questionList.forEach { question ->
            val fragment = when (question.type) {
                Question.Type.SELECTABLE_SINGLE_ANSWER,
                Question.Type.SELECTABLE_MULTIPLE_ANSWER -> createBasicSelectableQuestionFragment(
                    question,
                    hasUniqueQuestion
                )
                Question.Type.MISSING_TEXT_SELECTABLE_SINGLE_ANSWER,
                Question.Type.MISSING_TEXT_SELECTABLE_MULTIPLE_ANSWER -> createMissingTextSelectableQuestionFragment(
                    question
                )
                Question.Type.MISSING_TEXT_FREE_TEXT -> createMissingTextFreeTextQuestionFragment(
                    question
                )
            }

            val tag = when (question.type) {
                Question.Type.SELECTABLE_SINGLE_ANSWER,
                Question.Type.SELECTABLE_MULTIPLE_ANSWER -> QuestionBasicSelectableAnswerFragment.TAG
                Question.Type.MISSING_TEXT_SELECTABLE_SINGLE_ANSWER,
                Question.Type.MISSING_TEXT_SELECTABLE_MULTIPLE_ANSWER -> QuestionMissingTextSelectableAnswerFragment.TAG
                Question.Type.MISSING_TEXT_FREE_TEXT -> QuestionMissingTextFreeTextAnswerFragment.TAG
            }

            childFragmentManager.beginTransaction()
                .add(R.id.question_container, fragment, tag + question.id)
                .commitNow()
        }
    }

    /**
     * Generic casts are not checked at run time, so this relies on the type check in
     * populateQuestionContainer matching the answer type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createBasicSelectableQuestionFragment(
        question: Question<Answer>,
        hasUniqueQuestion: Boolean
    ) = QuestionBasicSelectableAnswerFragment.newInstance(
        question = question as Question<BasicSelectableAnswer>,
        isUniqueSubQuestion = hasUniqueQuestion,
        hasLatex = exercise.hasLatex,
        isResult = isResult
    )

    @Suppress("UNCHECKED_CAST")
    private fun createMissingTextSelectableQuestionFragment(
        question: Question<Answer>
    ) = QuestionMissingTextSelectableAnswerFragment.newInstance(
        question as Question<MissingTextSelectableAnswer>,
        isResult
    )

    @Suppress("UNCHECKED_CAST")
    private fun createMissingTextFreeTextQuestionFragment(
        question: Question<Answer>
    ) = QuestionMissingTextFreeTextAnswerFragment.newInstance(
        question as Question<MissingTextFreeTextAnswer>,
        isResult
    )

    /**
     * True only if every child implementing QuestionFragmentInterface can validate. Other child
     * fragments, such as dialogs, are skipped, and with no question children the result is true.
     */
    private fun canValidate(): Boolean {
        var canValidate = true
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is QuestionFragmentInterface && !fragment.canValidate()) {
                canValidate = false
            }
        }
        return canValidate
    }

    /**
     * Recomputes the validate button state from the children's current answers.
     */
    fun onAnswerChosen() {
        (activity as? QuizActivity)?.showValidateButton(canValidate())
    }

    /**
     * Storing the flag in the view model keeps onStart from showing the validate button again
     * after a configuration change.
     */
    fun validate() {
        viewModel.isValidated = true
        displayAnswers()
    }

    /**
     * Each question child saves its own answers under the quiz type, quiz id and exercise id.
     */
    fun saveAnswers() {
        childFragmentManager.fragments.forEach { fragment ->
            (fragment as? QuestionFragmentInterface)?.saveAnswerList(
                quizType,
                quizId,
                exercise.id
            )
        }
    }

    private fun displayAnswers() {
        childFragmentManager.fragments.forEach { fragment ->
            (fragment as? QuestionFragmentInterface)?.displayCorrectedAnswers()
        }

        // The isAfnic path shows the premium explanation directly without asking the view model.
        // Only the observer path scrolls to the explanation.
        if (isAfnic) {
            binding?.explanationView?.displayPremiumExplanation(
                explanationText = exercise.explanation,
                hasLatex = exercise.hasLatex,
                isAnswerRight = isAnswerRight()
            )
        } else {
            viewModel.loadExplanationType()
        }
    }

    private fun scrollToExplanation() {
        if (!isResult) {
            // The 100 ms delay leaves time for layout to place the explanation, so its y position
            // can be read. Result mode does not scroll.
            binding?.scrollView?.postDelayed({
                binding?.scrollView?.smoothScrollTo(
                    binding!!.scrollView.x.toInt(),
                    binding!!.explanationView.y.toInt()
                )
            }, 100)
        }
    }

    /**
     * An AND over the question children. For example, three sub-questions with one wrong gives
     * false, and with no children the result is true.
     */
    private fun isAnswerRight(): Boolean {
        var allAnswerAreRight = true

        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is QuestionFragmentInterface && !fragment.isAnswerRight()) {
                allAnswerAreRight = false
            }
        }

        return allAnswerAreRight
    }

    /**
     * Image loads are cancelled before the binding is cleared, so their callbacks find the binding
     * null.
     */
    override fun onDestroyView() {
        cancelImageLoadingByTag(TAG)
        binding = null
        super.onDestroyView()
    }
}
