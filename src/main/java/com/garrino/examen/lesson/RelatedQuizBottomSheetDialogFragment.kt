/*
 * Shows related quizzes in a bottom sheet dialog. newInstance puts the list into the fragment
 * arguments, and the adapter reads it back lazily when the view is created, so the fragment has to
 * be built through newInstance or requireArguments fails. A tap on a quiz dismisses the sheet,
 * then reports the quiz to the listener given to setListener, if one was set.
 */
package com.garrino.examen.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.garrino.examen.databinding.FragmentRelatedQuizBottomSheetDialogBinding
import com.garrino.examen.domain.quiz.model.QuizShort
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RelatedQuizBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is cleared there so
     * the fragment keeps no reference to a destroyed view.
     */
    private var binding: FragmentRelatedQuizBottomSheetDialogBinding? = null
    private var listener: OnRelatedQuizClickListener? = null

    private val relatedQuizAdapter: RelatedQuizAdapter by lazy {
        RelatedQuizAdapter(
            requireContext(),
            requireArguments().getSerializable(KEY_RELATED_QUIZ_LIST) as ArrayList<QuizShort>,
            this@RelatedQuizBottomSheetDialogFragment::onRelatedQuizClick
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentRelatedQuizBottomSheetDialogBinding.inflate(inflater, container, false).apply {
                relatedQuizRecyclerView.adapter = relatedQuizAdapter
            }
        return binding?.root
    }

    fun setListener(onRelatedQuizClickListener: OnRelatedQuizClickListener) {
        listener = onRelatedQuizClickListener
    }

    private fun onRelatedQuizClick(quiz: QuizShort) {
        // Dismisses before notifying, so the listener runs after the sheet is asked to close; with
        // no listener the tap only closes the sheet.
        dismiss()
        listener?.onRelatedQuizClick(quiz)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    interface OnRelatedQuizClickListener {
        fun onRelatedQuizClick(quiz: QuizShort)
    }

    companion object {
        val TAG: String = RelatedQuizBottomSheetDialogFragment::class.java.simpleName
        private const val KEY_RELATED_QUIZ_LIST = "RELATED_QUIZ_LIST"

        fun newInstance(relatedQuizList: ArrayList<QuizShort>): RelatedQuizBottomSheetDialogFragment =
            RelatedQuizBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    KEY_RELATED_QUIZ_LIST to relatedQuizList
                )
            }
    }
}
