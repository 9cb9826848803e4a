/*
 * Shows a full-screen, untitled dialog with a multi-line text field where the user types the
 * answer for one missing-text gap, prefilled with the text passed to newInstance. The gap id and
 * current text travel in the fragment arguments. When the user triggers an editor action, the
 * typed text and id go to an OnMissingTextAnswerTyped listener, the keyboard is hidden and the
 * dialog closes. The view binding exists only between onCreateView and onDestroyView.
 */
package com.garrino.examen.quiz.question.missingtext.freetext

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.garrino.examen.R
import com.garrino.examen.databinding.FragmentDialogMissingTextBinding
import com.garrino.examen.utils.hideKeyboard
import com.garrino.examen.utils.showKeyboard

class MissingTextDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through safe calls.
     */
    private var binding: FragmentDialogMissingTextBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialogMissingTextBinding.inflate(inflater, container, false)

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.free_text_background)))
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.missingTextDialogEditText?.apply {
            setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)

            //Set last known text if we have one
            setText(arguments?.getString(KEY_CURRENT_TEXT))

            setSelection(text.length)
            // Any editor action counts as done, whatever its action id, and returning true
            // consumes the event.
            setOnEditorActionListener { _, _, _ ->
                onDoneButtonClick()
                true
            }

            showKeyboard(this)
        }
    }

    private fun onDoneButtonClick() {
        sendAnswerTypedToListener()
        binding?.missingTextDialogEditText?.let { hideKeyboard(it) }
        dismiss()
    }

    private fun sendAnswerTypedToListener() {
        // The parent fragment is checked before the host context; if neither implements the
        // interface, the answer is dropped but the dialog still closes.
        val listener = parentFragment as? OnMissingTextAnswerTyped
            ?: context as? OnMissingTextAnswerTyped

        // Throws if the fragment was built without newInstance, because the id argument would then
        // be missing.
        listener?.onMissingTextAnswerTyped(
            arguments?.getString(KEY_MISSING_TEXT_ID)!!,
            binding?.missingTextDialogEditText?.text.toString()
        )
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun getTheme(): Int = R.style.FullScreenDialogTheme

    /*
     * Static
     */

    interface OnMissingTextAnswerTyped {
        fun onMissingTextAnswerTyped(missingTextId: String, answerTyped: String)
    }

    companion object {
        val TAG: String = MissingTextDialogFragment::class.java.simpleName

        private const val KEY_MISSING_TEXT_ID = "MISSING_TEXT_ID"
        private const val KEY_CURRENT_TEXT = "CURRENT_TEXT"

        /**
         * Use this instead of the constructor so that both values live in the arguments bundle.
         */
        fun newInstance(missingTextId: String, currentText: String): MissingTextDialogFragment {
            return MissingTextDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_MISSING_TEXT_ID, missingTextId)
                    putString(KEY_CURRENT_TEXT, currentText)
                }
            }
        }
    }
}
