/*
 * Shows a fixed dialog about today's quiz goal that closes when its OK button is pressed. It takes
 * no arguments, so newInstance only constructs it, and TAG gives callers a name to show or find it
 * under.
 */
package com.garrino.examen.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrino.examen.databinding.FragmentDialogTodaysQuizGoalBinding

class TodaysQuizGoalDialogFragment : BaseDialogFragment() {

    private var binding: FragmentDialogTodaysQuizGoalBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialogTodaysQuizGoalBinding.inflate(inflater, container, false)
        binding?.okButton?.setOnClickListener {
            dismiss()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view be garbage-collected while the fragment
        // instance itself may still be kept.
        binding = null
        super.onDestroyView()
    }

    companion object {
        val TAG = TodaysQuizGoalDialogFragment::class.java.simpleName

        fun newInstance(): TodaysQuizGoalDialogFragment {
            return TodaysQuizGoalDialogFragment()
        }
    }
}
