/*
 * Shows a simple alert with an optional title, a message, a positive button and an optional
 * negative button, all read from the arguments Bundle that newInstance builds. A button tap
 * reports the request code and which button was pressed. The report goes to the parent fragment,
 * or to the host context when there is no parent, and the dialog is then dismissed. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.garrino.examen.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrino.examen.databinding.FragmentDialogAlertBinding

class AlertDialogFragment : BaseDialogFragment() {

    enum class ButtonType { POSITIVE, NEGATIVE }

    interface OnAlertButtonClickListener {
        fun onAlertButtonClick(requestCode: Int, buttonType: ButtonType)
    }

    /**
     * Read on first use, so the arguments must already be set, as newInstance does; a missing key
     * reads as 0.
     */
    private val requestCode: Int by lazy { requireArguments().getInt(KEY_REQUEST_CODE) }
    private var binding: FragmentDialogAlertBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialogAlertBinding.inflate(inflater, container, false)

        // Configure positive button
        binding?.buttonPositive?.text = arguments?.getString(KEY_POSITIVE_BUTTON_TEXT)
        binding?.buttonPositive?.setOnClickListener {
            onButtonClick(ButtonType.POSITIVE)
        }

        // Configure negative button
        val negativeButtonText = arguments?.getString(KEY_NEGATIVE_BUTTON_TEXT)
        // The negative button is configured only when its text is non-blank; otherwise it keeps
        // whatever visibility and text the layout gives it.
        if (!negativeButtonText.isNullOrBlank()) {
            binding?.buttonNegative?.visibility = View.VISIBLE
            binding?.buttonNegative?.text = negativeButtonText
            binding?.buttonNegative?.setOnClickListener {
                onButtonClick(ButtonType.NEGATIVE)
            }
        }

        // Configure dialog title
        val title = arguments?.getString(KEY_TITLE)
        if (!title.isNullOrBlank()) {
            binding?.alertDialogTitle?.text = title
            binding?.alertDialogTitle?.visibility = View.VISIBLE
        }

        // Configure dialog message
        binding?.alertDialogText?.text = arguments?.getCharSequence(KEY_MESSAGE)

        return binding?.root
    }

    private fun onButtonClick(buttonType: ButtonType) {
        // A parent fragment, if present, is the only candidate; otherwise the host context
        val listener = if (parentFragment != null) {
            parentFragment as? OnAlertButtonClickListener
        } else {
            context as? OnAlertButtonClickListener
        }

        listener?.onAlertButtonClick(
            requestCode = requestCode,
            buttonType = buttonType
        )

        dismiss()
    }

    override fun onDestroyView() {
        // Clearing the binding keeps the fragment from holding on to the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            requestCode: Int,
            title: String?,
            message: CharSequence,
            positiveButtonText: String,
            negativeButtonText: String? = null,
        ) = AlertDialogFragment().apply {
            // A null title or negative text is stored as null, which onCreateView treats like
            // blank and leaves those views unconfigured.
            arguments = Bundle().apply {
                putInt(KEY_REQUEST_CODE, requestCode)
                putString(KEY_TITLE, title)
                putCharSequence(KEY_MESSAGE, message)
                putString(KEY_POSITIVE_BUTTON_TEXT, positiveButtonText)
                putString(KEY_NEGATIVE_BUTTON_TEXT, negativeButtonText)
            }
        }

        private const val KEY_REQUEST_CODE = "REQUEST_CODE"
        private const val KEY_TITLE = "TITLE"
        private const val KEY_MESSAGE = "MESSAGE"
        private const val KEY_POSITIVE_BUTTON_TEXT = "POSITIVE_BUTTON_TEXT"
        private const val KEY_NEGATIVE_BUTTON_TEXT = "NEGATIVE_BUTTON_TEXT"
        @JvmField
        val TAG: String = AlertDialogFragment::class.java.simpleName
    }
}
