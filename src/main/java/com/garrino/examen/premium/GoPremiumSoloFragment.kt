/*
 * Builds the solo premium offer screen, which takes only an optional trial period. newInstance
 * stores that period in the fragment arguments, and a lazy property reads it back in onCreateView.
 * When a period is present, the conditions text is shown with its first part bolded; otherwise the
 * text is hidden. The two legal links open their URLs, and the binding lives only between
 * onCreateView and onDestroyView.
 */
package com.garrino.examen.premium

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrino.examen.R
import com.garrino.examen.databinding.FragmentGoPremiumSoloBinding
import com.garrino.examen.premium.model.StringPeriod

class GoPremiumSoloFragment : Fragment() {

    companion object {

        // region private attributes

        private const val KEY_TRIAL_PERIOD = "TRIAL_PERIOD"

        // endregion private attributes

        // region accessible attributes

        val TAG: String = GoPremiumSoloFragment::class.java.simpleName

        // endregion accessible attributes

        // region public methods

        fun newInstance(trialPeriod: StringPeriod?): GoPremiumSoloFragment {

            // Storing the period in arguments keeps it across recreation by the system.
            return GoPremiumSoloFragment().apply {
                val args = Bundle()
                args.apply {
                    putParcelable(KEY_TRIAL_PERIOD, trialPeriod)
                }

                arguments = args
            }
        }

        // endregion public methods

    }

    // region private properties

    private val trialPeriod: StringPeriod? by lazy {
        // Null when there is no bundle or no stored period; a null hides the conditions view.
        arguments?.getParcelable(KEY_TRIAL_PERIOD)
    }

    /**
     * Non-null only while the view exists, so the fragment holds no views afterwards.
     */
    private var binding: FragmentGoPremiumSoloBinding? = null

    // endregion private properties

    // region platform methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGoPremiumSoloBinding.inflate(inflater, container, false)

        if (trialPeriod == null) {
            binding?.trialPeriodConditions?.visibility = View.GONE
        } else {
            binding?.trialPeriodConditions?.visibility = View.VISIBLE
            val part1 = getString(R.string.trial_period_conditions_1, trialPeriod!!.value, trialPeriod!!.timePeriod)
            val part2 = getString(R.string.trial_period_conditions_2)
            val spannable = SpannableString("$part1$part2")
            // Bold runs from index 1 to the end of part1, so the appended part2 stays regular;
            // with a part1 of 12 characters, indices 1 to 11 are bold.
            val boldStart = 1
            val boldEnd = part1.length
            spannable.setSpan(StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding?.trialPeriodConditions?.text = spannable
        }

        binding?.cgu?.setOnClickListener {
            // The URL comes from a string resource, so the link can change without touching this
            // code.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.cgu_url)))
            startActivity(intent)
        }
        binding?.cgv?.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.cgv_url)))
            startActivity(intent)
        }

        return binding?.root
    }


    override fun onDestroyView() {
        // Cleared before super so nothing keeps the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }


    // endregion platform

}
