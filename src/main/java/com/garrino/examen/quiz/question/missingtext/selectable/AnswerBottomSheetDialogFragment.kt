/*
 * Shows a bottom sheet that lists the answer choices for one placeholder of a missing-text
 * question. It reports the chosen answer, with that placeholder, to a listener and then closes.
 * newInstance stores the placeholder, the answers and the current selection in the fragment
 * arguments. onCreateView reads them back to build the adapter, and the adapter's selection
 * callback leads to onAnswerSelected.
 */
package com.garrino.examen.quiz.question.missingtext.selectable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.garrino.examen.databinding.FragmentAnswerBottomSheetDialogBinding
import com.garrino.examen.domain.quiz.model.MissingTextSelectableAnswer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AnswerBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * The binding is set only between onCreateView and onDestroyView, so every access goes through
     * ?. calls.
     */
    private var binding: FragmentAnswerBottomSheetDialogBinding? = null
    private var listener: OnAnswerSelectedListener? = null

    interface OnAnswerSelectedListener {
        fun onAnswerSelected(placeHolder: String, answer: MissingTextSelectableAnswer)
    }

    companion object {
        val TAG: String = AnswerBottomSheetDialogFragment::class.java.simpleName
        private const val KEY_PLACE_HOLDER = "PLACE_HOLDER"
        private const val KEY_ANSWER_LIST = "ANSWER_LIST"
        private const val KEY_SELECTED_ANSWER_ID = "SELECTED_ANSWER_ID"

        /**
         * answerList must be an ArrayList so that bundleOf stores it as a Serializable, which
         * onCreateView reads back with getSerializable. A null selectedAnswerId is stored as null,
         * so no answer is preselected.
         */
        fun newInstance(placeHolder: String, answerList: ArrayList<MissingTextSelectableAnswer>, selectedAnswerId: String?): AnswerBottomSheetDialogFragment {
            return AnswerBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    KEY_PLACE_HOLDER to placeHolder,
                    KEY_ANSWER_LIST to answerList,
                    KEY_SELECTED_ANSWER_ID to selectedAnswerId
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAnswerBottomSheetDialogBinding.inflate(inflater, container, false)

        // Transparence du fond
        dialog?.window?.setDimAmount(0f)

        // The adapter marks the answer whose id matches the stored selection and passes each new
        // pick to onAnswerSelected below.
        binding?.answerSelectionRecyclerView?.adapter = BottomSheetAnswerListAdapter(
            answerList = requireArguments().getSerializable(KEY_ANSWER_LIST) as ArrayList<MissingTextSelectableAnswer>,
            onAnswerSelected = ::onAnswerSelected,
            selectedAnswerId = requireArguments().getString(KEY_SELECTED_ANSWER_ID)
        )

        binding?.closeAnswerBottomSheet?.setOnClickListener {
            dismiss()
        }

        return binding?.root
    }

    /**
     * If no listener is set, picking an answer only dismisses the sheet.
     */
    fun setListener(onAnswerSelectedListener: OnAnswerSelectedListener) {
        this.listener = onAnswerSelectedListener
    }

    private fun onAnswerSelected(answer: MissingTextSelectableAnswer) {
        // The placeholder is read back from the arguments, and the !! assumes the sheet was built
        // through newInstance.
        listener?.onAnswerSelected(requireArguments().getString(KEY_PLACE_HOLDER)!!, answer)
        dismiss()
    }

    override fun onDestroyView() {
        // The binding is cleared before super so that the fragment no longer refers to the
        // destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }
}
