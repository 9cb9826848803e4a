/*
 * Shows a fill-in-the-blanks question whose blanks the user fills by typing into a dialog. The
 * question and a result-mode flag come from the arguments that newInstance sets, and a view model
 * scoped to this fragment holds the typed answers. The delegate draws the text into the flexbox
 * and asks this fragment for each blank's current answer; a request for an answer opens
 * MissingTextDialogFragment, whose result comes back to onMissingTextAnswerTyped. Saving is
 * started by the caller through saveAnswerList, and the saved result reaches QuizActivity through
 * the observed saving state.
 */
package com.garrino.examen.quiz.question.missingtext.freetext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.databinding.FragmentQuestionMissingTextBinding
import com.garrino.examen.domain.quiz.model.MissingTextFreeTextAnswer
import com.garrino.examen.domain.quiz.model.Question
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.quiz.AnswerSavingState
import com.garrino.examen.quiz.QuizActivity
import com.garrino.examen.quiz.exercise.ExerciseFragment
import com.garrino.examen.quiz.question.QuestionFragmentInterface
import com.garrino.examen.quiz.question.missingtext.MissingTextView
import com.garrino.examen.quiz.question.missingtext.QuestionMissingTextDelegate
import com.garrino.examen.utils.app

class QuestionMissingTextFreeTextAnswerFragment : BaseFragment(),
    QuestionFragmentInterface,
    QuestionMissingTextDelegate.QuestionMissingTextListener,
    MissingTextView.MissingWordViewListener,
    MissingTextDialogFragment.OnMissingTextAnswerTyped {

    /**
     * Read once, on first access, from the arguments bundle; requireArguments throws if the
     * fragment was not built with arguments.
     */
    private val question: Question<MissingTextFreeTextAnswer> by lazy {
        requireArguments().getSerializable(KEY_QUESTION) as Question<MissingTextFreeTextAnswer>
    }

    private val isResult: Boolean by lazy { requireArguments().getBoolean(KEY_IS_RESULT) }

    /**
     * The factory receives the question, so the view model and its answers survive view recreation
     * for as long as this fragment lives.
     */
    private val viewModel: QuestionMissingTextFreeTextAnswerViewModel by viewModels {
        QuestionMissingTextFreeTextAnswerViewModel.Factory(app, question)
    }

    override fun displayCorrectedAnswers() {
        missingTextDelegate.showCorrection()
    }

    /**
     * Needs a context, so it must first be used while the fragment is attached; this fragment is
     * passed in as its listener.
     */
    private val missingTextDelegate: QuestionMissingTextDelegate<MissingTextFreeTextAnswer> by lazy {
        QuestionMissingTextDelegate(
            requireContext(),
            question,
            this
        )
    }

    /**
     * Held only between onCreateView and onDestroyView, because the fragment can outlive its view.
     */
    private var binding: FragmentQuestionMissingTextBinding? = null

    companion object {
        val TAG: String = QuestionMissingTextFreeTextAnswerFragment::class.java.simpleName

        private const val KEY_QUESTION = "QUESTION"
        private const val KEY_IS_RESULT = "IS_RESULT"

        /**
         * Builds the fragment with its arguments in a bundle, so the question and flag can be read
         * back when the fragment is recreated.
         */
        fun newInstance(
            question: Question<MissingTextFreeTextAnswer>,
            isResult: Boolean
        ): QuestionMissingTextFreeTextAnswerFragment {
            val fragment = QuestionMissingTextFreeTextAnswerFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_QUESTION, question)
            bundle.putBoolean(KEY_IS_RESULT, isResult)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQuestionMissingTextBinding.inflate(inflater, container, false)
        // In result mode, seed the view model with the answers the user gave before
        if (!viewModel.hasAnswerSet() && isResult) {
            // The hasAnswerSet check keeps a recreated view from seeding again answers that the
            // view model already holds.
            question.answerList
                .filter { it.isUserAnswer }
                .forEach { viewModel.setAnswer(it.placeHolder, it.text) }
        }
        // Runs after seeding, so the answers are already in the view model when the delegate
        // builds the blanks.
        missingTextDelegate.initMissingText(binding!!.questionFlexbox)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so it stops at onDestroyView; only AnswerSaved is forwarded,
        // and only when the host is QuizActivity.
        viewModel.answerSavingState.observe(viewLifecycleOwner) { state ->
            val currentActivity = activity
            if (state is AnswerSavingState.AnswerSaved && currentActivity is QuizActivity) {
                currentActivity.onAnswerSaved(state.isAnswerRight)
            }
        }
    }

    override fun getUserAnswerText(answerPlaceHolder: String): String? {
        return viewModel.getUserAnswerText(answerPlaceHolder)
    }

    override fun askUserForAnswer(placeHolder: String, currentText: String) {
        // Shown in the child fragment manager, which lets the dialog send its typed text back to
        // this fragment.
        MissingTextDialogFragment.newInstance(placeHolder, currentText)
            .show(childFragmentManager, MissingTextDialogFragment.TAG)
    }

    override fun onMissingTextAnswerTyped(missingTextId: String, answerTyped: String) {
        // The view is updated first, then the view model, and only then is the parent told, so
        // canValidate already sees the new answer.
        missingTextDelegate.setUserAnswer(missingTextId, answerTyped)
        viewModel.setAnswer(missingTextId, answerTyped)

        val currentFragment = parentFragment
        // Any other parent gets no notice.
        if (currentFragment is ExerciseFragment) {
            currentFragment.onAnswerChosen()
        }
    }

    override fun canValidate(): Boolean {
        return viewModel.canValidate()
    }

    override fun isAnswerRight(): Boolean {
        return viewModel.isAnswerRight()
    }

    override fun saveAnswerList(quizType: QuizType, quizId: String, exerciseId: String) {
        viewModel.saveAnswerList(quizType, quizId, exerciseId, question)
    }

    override fun onDestroyView() {
        // The delegate is detached while the binding still exists.
        missingTextDelegate.detach()
        binding = null
        super.onDestroyView()
    }
}
