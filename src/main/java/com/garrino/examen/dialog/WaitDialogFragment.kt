/*
 * Shows a blocking, untitled progress dialog with a message supplied by the caller. newInstance
 * stores the message in the arguments. onCreateView strips the title and background and makes the
 * dialog non-cancellable, and onViewCreated writes the message. The caller must therefore dismiss
 * it explicitly, for instance by finding it again under TAG.
 */
package com.garrino.examen.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.garrino.examen.databinding.FragmentDialogWaitBinding

class WaitDialogFragment : BaseDialogFragment() {

    /**
     * newInstance always stores a non-null message, so only a fragment created some other way
     * fails here on first access.
     */
    private val message: String by lazy {
        requireArguments().getString(KEY_MESSAGE)!!
    }

    private var binding: FragmentDialogWaitBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialogWaitBinding.inflate(inflater, container, false)
        // The title feature is removed before the dialog's content view is set, and the
        // transparent background lets the inflated layout draw its own shape.
        dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Back presses and taps outside the dialog do not close it.
        isCancelable = false
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.message?.text = message
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "WaitDialogFragment"
        private const val KEY_MESSAGE = "MESSAGE"

        fun newInstance(message: String): WaitDialogFragment {
            return WaitDialogFragment().also {
                it.arguments = Bundle().apply {
                    putString(KEY_MESSAGE, message)
                }
            }
        }
    }
}
