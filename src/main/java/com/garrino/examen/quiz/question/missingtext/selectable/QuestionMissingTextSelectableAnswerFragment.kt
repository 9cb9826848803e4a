/*
 * Shows a missing-text question whose blanks are filled by choosing from candidate answers in a
 * bottom sheet. QuestionMissingTextDelegate lays the text out in the flexbox. When the
 * missing-word view asks for an answer, a sheet opens that lists only that placeholder's
 * candidates. A pick writes the text to the delegate and the answer id to the view model, then
 * notifies the parent ExerciseFragment. The view model owns the selections, validation,
 * correctness and saving, and this fragment forwards a finished save to QuizActivity.
 */
package com.garrino.examen.quiz.question.missingtext.selectable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.databinding.FragmentQuestionMissingTextBinding
import com.garrino.examen.domain.quiz.model.MissingTextSelectableAnswer
import com.garrino.examen.domain.quiz.model.Question
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.quiz.AnswerSavingState
import com.garrino.examen.quiz.QuizActivity
import com.garrino.examen.quiz.exercise.ExerciseFragment
import com.garrino.examen.quiz.question.QuestionFragmentInterface
import com.garrino.examen.quiz.question.missingtext.MissingTextView
import com.garrino.examen.quiz.question.missingtext.QuestionMissingTextDelegate
import com.garrino.examen.utils.app

class QuestionMissingTextSelectableAnswerFragment : BaseFragment(),
                                                    QuestionFragmentInterface,
                                                    QuestionMissingTextDelegate.QuestionMissingTextListener,
                                                    MissingTextView.MissingWordViewListener,
                                                    AnswerBottomSheetDialogFragment.OnAnswerSelectedListener {

    /**
     * Binding
     */
    private var binding : FragmentQuestionMissingTextBinding? = null

    /**
     * Data
     */
    private val question by lazy {
        // The cast is unchecked and requireArguments throws if the fragment was not built through
        // newInstance, which stores the question under this key.
        requireArguments().getSerializable(KEY_QUESTION) as Question<MissingTextSelectableAnswer>
    }
    private val isResult by lazy { requireArguments().getBoolean(KEY_IS_RESULT) }
    /**
     * The factory receives the lazily read question, so the view model is seeded with it on first
     * creation and keeps its selections across view recreation.
     */
    private val viewModel by viewModels<QuestionMissingTextSelectableAnswerViewModel> {
        QuestionMissingTextSelectableAnswerViewModel.Factory(app, question)
    }

    /**
     * Helpers
     */
    private val missingTextDelegate : QuestionMissingTextDelegate<MissingTextSelectableAnswer> by lazy {
        // requireContext means the first access must happen while attached; onCreateView is the
        // first use.
        QuestionMissingTextDelegate(requireContext(), question, this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentQuestionMissingTextBinding.inflate(inflater, container, false)

        // If we are in result, we have to bind any selected answer
        if(!viewModel.hasAnswerSet() && isResult) {
            // The hasAnswerSet guard stops stored selections from being replayed over ones the
            // retained view model already holds when the view is rebuilt.
            question.answerList.filter { it.isSelected }.forEach { answer ->
                viewModel.selectAnswer(answer.placeHolder, answer.id)
            }
        }

        // Runs after result-mode selections reach the view model, which getUserAnswerText reads
        // for the delegate.
        missingTextDelegate.initMissingText(binding!!.questionFlexbox)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only AnswerSaved is acted on, and nothing happens if the host activity is not a
        // QuizActivity.
        viewModel.answerSavingState.observe(viewLifecycleOwner) { state ->
            if(state is AnswerSavingState.AnswerSaved) {
                (activity as? QuizActivity)?.onAnswerSaved(state.isAnswerRight)
            }
        }
    }

    /**
     * QuestionMissingTextListener
     */
    override fun getUserAnswerText(answerPlaceHolder: String) =
        viewModel.getUserAnswerText(answerPlaceHolder)

    /**
     * MissingWordViewListener
     */
    override fun askUserForAnswer(placeHolder: String, currentText: String) {
        // Only candidates for the asked placeholder are offered, so a question with three blanks
        // shows each sheet just its own options.
        val answersList = ArrayList(question.answerList.filter { it.placeHolder == placeHolder })
        // The current selection id is passed along so the sheet can reflect the existing pick.
        val selectedAnswerId = viewModel.getSelectedAnswerId(placeHolder)
        val answerSheet = AnswerBottomSheetDialogFragment.newInstance(placeHolder,
                                                                      answersList,
                                                                      selectedAnswerId)
        answerSheet.setListener(this)
        answerSheet.show(childFragmentManager, AnswerBottomSheetDialogFragment.TAG)
    }

    /**
     * OnAnswerSelectedListener
     */
    override fun onAnswerSelected(placeHolder: String, answer: MissingTextSelectableAnswer) {
        // The delegate receives the display text and the view model receives the id, so the shown
        // word and the stored answer stay in step.
        missingTextDelegate.setUserAnswer(placeHolder, answer.text)
        viewModel.selectAnswer(placeHolder, answer.id)

        // Notify the parent exercise fragment that an answer was picked
        (parentFragment as? ExerciseFragment)?.onAnswerChosen()
    }

    /**
     * QuestionFragmentInterface
     */
    override fun canValidate() = viewModel.canValidate()

    override fun isAnswerRight() = viewModel.isAnswerRight()

    override fun saveAnswerList(quizType: QuizType, quizId: String, exerciseId: String) {
        // The save outcome arrives asynchronously through the answerSavingState observer
        // registered in onViewCreated.
        viewModel.saveAnswerList(quizType, quizId, exerciseId, question)
    }

    override fun displayCorrectedAnswers() {
        missingTextDelegate.showCorrection()
    }

    override fun onDestroyView() {
        // The delegate is detached while the binding still exists, before the view references are
        // dropped.
        missingTextDelegate.detach()
        binding = null
        super.onDestroyView()
    }

    companion object {
        val TAG = QuestionMissingTextSelectableAnswerFragment::class.java.simpleName

        /**
         * Keys
         */
        private const val KEY_QUESTION = "QUESTION"
        private const val KEY_IS_RESULT = "IS_RESULT"

        /**
         * Creates a new instance for the given question
         */
        fun newInstance(question: Question<MissingTextSelectableAnswer>,
                        isResult : Boolean) : QuestionMissingTextSelectableAnswerFragment {
            // Packs the question and result flag under the keys read by the lazy properties above.
            return QuestionMissingTextSelectableAnswerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_QUESTION, question)
                    putBoolean(KEY_IS_RESULT, isResult)
                }
            }
        }
    }
}
