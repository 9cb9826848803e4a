/*
 * Shows a bottom sheet with a simulated score out of 20 and, optionally, a missing-grade notice.
 * Both values come from arguments set by newInstance. The restart button closes the sheet and asks
 * a parent GradeSimulatorFragment to restart the simulation. The view binding is held only between
 * onCreateView and onDestroyView.
 */
package com.garrino.examen.gradesimulator

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf

import com.garrino.examen.R
import com.garrino.examen.databinding.FragmentGradeSimulatorBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GradeSimulatorBottomSheetDialogFragment: BottomSheetDialogFragment() {

    private var binding: FragmentGradeSimulatorBottomSheetDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentGradeSimulatorBottomSheetDialogBinding.inflate(inflater, container, false)

        // requireArguments throws if the fragment was not built through newInstance.
        binding?.missingGrade?.visibility = if (requireArguments().getBoolean(KEY_MISSING_GRADE)) View.VISIBLE
            else View.GONE

        // A missing SCORE argument throws here.
        val score = requireArguments().getString(KEY_SCORE)!!
        setScore(score)

        binding?.restartSimulation?.setOnClickListener {
            // The sheet is dismissed first. If the parent is not a GradeSimulatorFragment, the
            // safe cast yields null and nothing is restarted.
            dismiss()
            (parentFragment as? GradeSimulatorFragment)?.restartSimulation()
        }

        return binding?.root
    }

    private fun setScore(score: String) {
        val spannableString = SpannableString(getString(R.string.score, score, "20"))
        // All three spans cover characters 0 to score.length, so they style the score only when
        // the string format places it first. For score "14.5", the first four characters become
        // bold, 1.5 times larger and accented.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, score.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(RelativeSizeSpan(1.5f), 0, score.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The color span is skipped when the fragment has no context.
        context?.let {
            val typedValue = TypedValue()
            // Resolving with references followed leaves the final color in typedValue.data.
            it.theme.resolveAttribute(R.attr.colorPrimaryFrontAccent, typedValue, true)
            spannableString.setSpan(ForegroundColorSpan(typedValue.data), 0, score.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding?.scoreBac?.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    override fun onDestroyView() {
        // The binding is cleared so it does not keep the destroyed view alive.
        binding = null
        super.onDestroyView()
    }

    companion object {
        val TAG: String = GradeSimulatorBottomSheetDialogFragment::class.java.simpleName
        private const val KEY_MISSING_GRADE = "MISSING_GRADE"
        private const val KEY_SCORE = "SCORE"
        fun newInstance(missingGrade: Boolean, score: String): GradeSimulatorBottomSheetDialogFragment {
            val fragment = GradeSimulatorBottomSheetDialogFragment()
            fragment.arguments = bundleOf(
                KEY_MISSING_GRADE to missingGrade,
                KEY_SCORE to score
            )
            return fragment
        }
    }
}
