/*
 * Shows one question whose answers the user selects, with one answer view per answer and a
 * separator layout between each pair, while the chosen answer ids live in a fragment-scoped
 * ViewModel rather than in the views. Each click toggles the view and the ViewModel together, then
 * tells the parent ExerciseFragment; for the single-answer type, every other selection is cleared
 * first. In result mode the question's own selected answers are copied into the ViewModel before
 * the views are built. The host drives validation, correction display and saving through the
 * QuestionFragmentInterface methods, and a saved answer is reported to QuizActivity through the
 * observed saving state.
 */
package com.garrino.examen.quiz.question.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.garrino.examen.R
import com.garrino.examen.databinding.FragmentQuestionBasicSelectableAnswerBinding
import com.garrino.examen.domain.quiz.model.BasicSelectableAnswer
import com.garrino.examen.domain.quiz.model.Question
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.quiz.AnswerSavingState
import com.garrino.examen.quiz.QuizActivity
import com.garrino.examen.quiz.exercise.ExerciseFragment
import com.garrino.examen.quiz.question.QuestionFragmentInterface
import com.garrino.examen.utils.app
import com.garrino.examen.utils.setHtml

class QuestionBasicSelectableAnswerFragment : Fragment(), QuestionFragmentInterface {

    companion object {
        val TAG = QuestionBasicSelectableAnswerFragment::class.java.simpleName

        private const val KEY_QUESTION = "QUESTION"
        private const val KEY_IS_UNIQUE_QUESTION = "IS_UNIQUE_QUESTION"
        private const val KEY_HAS_LATEX = "HAS_LATEX"
        private const val KEY_IS_RESULT = "IS_RESULT"

        /**
         * The question travels through the arguments bundle as a Serializable and is read back
         * with getSerializable and an unchecked cast.
         */
        fun newInstance(
            question: Question<BasicSelectableAnswer>,
            isUniqueSubQuestion: Boolean,
            hasLatex: Boolean,
            isResult: Boolean,
        ): QuestionBasicSelectableAnswerFragment {
            val fragment = QuestionBasicSelectableAnswerFragment()
            fragment.arguments = bundleOf(
                KEY_QUESTION to question,
                KEY_IS_UNIQUE_QUESTION to isUniqueSubQuestion,
                KEY_HAS_LATEX to hasLatex,
                KEY_IS_RESULT to isResult
            )
            return fragment
        }
    }

    /**
     * These lazy reads need the arguments set by newInstance; without them, requireArguments
     * throws IllegalStateException on first access.
     */
    @Suppress("UNCHECKED_CAST")
    private val question by lazy { requireArguments().getSerializable(KEY_QUESTION) as Question<BasicSelectableAnswer> }
    private val isUniqueQuestion by lazy { requireArguments().getBoolean(KEY_IS_UNIQUE_QUESTION) }
    private val hasLatex by lazy { requireArguments().getBoolean(KEY_HAS_LATEX) }
    private val isResult by lazy { requireArguments().getBoolean(KEY_IS_RESULT) }
    private val viewModel: QuestionBasicSelectableAnswerViewModel by viewModels {
        QuestionBasicSelectableAnswerViewModel.Factory(app)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls and
     * does nothing once the view is gone.
     */
    private var binding: FragmentQuestionBasicSelectableAnswerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentQuestionBasicSelectableAnswerBinding.inflate(inflater, container, false)

        // In result mode, restore the answers that were selected in the question
        if (!viewModel.hasAnswerSet() && isResult) {
            val selectedAnswers = question.answerList.filter { it.isSelected }
            viewModel.selectAllAnswers(selectedAnswers.map { it.id })
        }

        // The margins are zeroed only when the layout params are MarginLayoutParams; the safe cast
        // skips them otherwise.
        if (isUniqueQuestion) {
            binding?.questionText?.isVisible = false
            (binding?.root?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
            (binding?.answerContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
        } else {
            if (hasLatex) {
                binding?.questionText?.isVisible = false
                binding?.questionMathjaxContainer?.isVisible = true
                // LaTeX text is rendered by MathJax with separate light and dark HTML templates,
                // and the plain TextView is hidden.
                binding?.questionMathjaxText?.loadMathJax(
                    question.text,
                    binding?.mathjaxLoader,
                    "text_question_template.html",
                    "text_question_dark_template.html"
                )
            } else {
                binding?.questionText?.setHtml(question.text)
                binding?.questionText?.isVisible = question.text.isNotBlank()
            }
        }

        // Separators are added only between answers: three answers give answer, separator, answer,
        // separator, answer, which is why applyToAllAnswerView filters children by type.
        for ((index, answer) in question.answerList.withIndex()) {
            binding?.answerContainer?.let { answerCont ->
                answerCont.addView(createAnswerView(answer, index))
                if (index < (question.answerList.size - 1)) {
                    inflater.inflate(R.layout.view_answer_separator, answerCont, true)
                }
            }
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the observer to the view, and only AnswerSaved is
        // forwarded to the activity.
        viewModel.answerSavingState.observe(viewLifecycleOwner) { answerSavingState ->
            when (answerSavingState) {
                is AnswerSavingState.AnswerSaved -> (activity as? QuizActivity)?.onAnswerSaved(answerSavingState.isAnswerRight)
                else -> Unit
            }
        }
    }

    /**
     * The selected state comes from the ViewModel so a rebuilt view shows the current choice, and
     * the tag keeps the answer for displayCorrectedAnswers.
     */
    private fun createAnswerView(answer: BasicSelectableAnswer, position: Int): SelectableAnswerView {
        val answerView = SelectableAnswerView(requireContext())
        answerView.setData(position, answer, hasLatex)
        answerView.isSelected = viewModel.isAnswerSelected(answer.id)
        answerView.tag = answer
        answerView.setOnClickListener { onAnswerClick(answerView, answer.id) }
        return answerView
    }

    /**
     * The parent is notified after every click, whether it selected or unselected an answer.
     */
    private fun onAnswerClick(answerView: SelectableAnswerView, answerId: String) {
        if (answerView.isSelected) unselectAnswer(answerView, answerId)
        else selectAnswer(answerView, answerId)
        (parentFragment as? ExerciseFragment)?.onAnswerChosen()
    }

    private fun selectAnswer(answerView: SelectableAnswerView, answerId: String) {
        // For a single answer, both the ViewModel and all views are cleared first: with A
        // selected, clicking B leaves only B. Clicking the selected answer takes the unselect
        // path, so zero selections remain possible.
        if (question.type == Question.Type.SELECTABLE_SINGLE_ANSWER) {
            viewModel.unselectAllAnswers()
            applyToAllAnswerView {
                if (it.isSelected) it.isSelected = false
            }
        }
        viewModel.selectAnswer(answerId)
        answerView.isSelected = true
    }

    private fun unselectAnswer(answerView: SelectableAnswerView, answerId: String) {
        viewModel.unselectAnswer(answerId)
        answerView.isSelected = false
    }

    override fun canValidate(): Boolean {
        return viewModel.canValidate()
    }

    override fun isAnswerRight(): Boolean {
        return viewModel.isAnswerRight(question)
    }

    override fun displayCorrectedAnswers() {
        applyToAllAnswerView {
            it.isEnabled = false
            // The cast relies on every SelectableAnswerView child having been tagged in
            // createAnswerView.
            it.showCorrection((it.tag as BasicSelectableAnswer).isCorrect)
        }
    }

    override fun saveAnswerList(quizType: QuizType, quizId: String, exerciseId: String) {
        viewModel.saveAnswerList(quizType, quizId, question, exerciseId)
    }

    private fun applyToAllAnswerView(functionToApply: (SelectableAnswerView) -> Unit) {
        // Loops over all children, separators included; with no binding the count falls back to 0
        // and nothing runs.
        for (child in 0 until (binding?.answerContainer?.childCount ?: 0)) {
            val childView = binding?.answerContainer?.getChildAt(child)
            if (childView is SelectableAnswerView) functionToApply.invoke(childView)
        }
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the destroyed view hierarchy from being held after the view
        // is gone.
        binding = null
        super.onDestroyView()
    }

}
