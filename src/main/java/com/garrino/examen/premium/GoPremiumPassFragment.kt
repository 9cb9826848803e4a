/*
 * Builds the premium pass offer screen from a DigiPassInfo and an optional trial period, both
 * handed over through the fragment arguments. newInstance writes them into a Bundle. Lazy
 * properties read them back the first time onCreateView uses them. onCreateView fills four section
 * rows (image, title, subtitle) and makes each row open DigiPassSectionActivity for its own
 * section. It then shows or hides the trial conditions text and makes the two legal links open
 * their URLs. The view binding is held only between onCreateView and onDestroyView.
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
import com.garrino.examen.databinding.FragmentGoPremiumPassBinding
import com.garrino.examen.domain.premium.model.DigiPassInfo
import com.garrino.examen.domain.premium.model.DigiPassSection
import com.garrino.examen.premium.digipasssection.DigiPassSectionActivity
import com.garrino.examen.premium.model.StringPeriod
import com.garrino.examen.utils.isDarkMode
import com.garrino.examen.utils.loadImage

class GoPremiumPassFragment : Fragment() {

    /**
     * The key strings are shared by newInstance and the lazy readers, so renaming one side alone
     * breaks the lookup.
     */
    companion object {

        // region private attributes

        private const val KEY_DIGI_PASS_INFO = "DIGI_PASS_INFO"

        private const val KEY_TRIAL_PERIOD = "TRIAL_PERIOD"

        // endregion private attributes

        // region accessible attributes

        val TAG: String = GoPremiumPassFragment::class.java.simpleName

        // endregion accessible attributes

        // region public methods

        fun newInstance(digiPassInfo: DigiPassInfo, trialPeriod: StringPeriod?): GoPremiumPassFragment {

            // The values are stored as arguments rather than fields, so they survive when the
            // system recreates the fragment; a null trialPeriod is stored as null.
            return GoPremiumPassFragment().apply {
                val args = Bundle()
                args.apply {
                    putSerializable(KEY_DIGI_PASS_INFO, digiPassInfo)
                    putParcelable(KEY_TRIAL_PERIOD, trialPeriod)

                }

                arguments = args
            }
        }

        // endregion public methods

    }

    // region private properties

    private val digiPassInfo: DigiPassInfo by lazy {
        // Requires an arguments bundle holding a DigiPassInfo: requireArguments throws when there
        // is no bundle, and the cast throws when the key is missing.
        requireArguments().getSerializable(KEY_DIGI_PASS_INFO) as DigiPassInfo
    }

    private val trialPeriod: StringPeriod? by lazy {
        // Yields null when there is no bundle or no stored period, and null hides the trial
        // conditions below.
        arguments?.getParcelable(KEY_TRIAL_PERIOD)
    }

    /**
     * Nullable so the fragment keeps no views after its view is destroyed; the safe calls make
     * every use a no-op while it is null.
     */
    private var binding: FragmentGoPremiumPassBinding? = null

    // endregion private properties

    // region platform methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGoPremiumPassBinding.inflate(inflater, container, false)


        val appContext = requireContext()
        // The layout's own logo is kept in light mode; only dark mode swaps in the night variant.
        if (isDarkMode(appContext)) {
            binding?.passLogo?.setImageResource(R.drawable.ic_garrino_pass_night)
        }


        binding?.scholarSupportImage?.run { loadImage(this, digiPassInfo.scholarSupport.image) }
        binding?.scholarSupportTitle?.text = digiPassInfo.scholarSupport.title
        binding?.scholarSupportSubtitle?.text = digiPassInfo.scholarSupport.subtitle
        // The click captures the section itself, so the tapped row always opens its own section.
        binding?.scholarSupportSection?.setOnClickListener { openSection(digiPassInfo.scholarSupport) }

        binding?.languageImage?.run { loadImage(this, digiPassInfo.languages.image) }
        binding?.languageTitle?.text = digiPassInfo.languages.title
        binding?.languageSubtitle?.text = digiPassInfo.languages.subtitle
        binding?.languageSection?.setOnClickListener { openSection(digiPassInfo.languages) }

        binding?.essentialsImage?.run { loadImage(this, digiPassInfo.essentials.image) }
        binding?.essentialsTitle?.text = digiPassInfo.essentials.title
        binding?.essentialsSubtitle?.text = digiPassInfo.essentials.subtitle
        binding?.essentialsSection?.setOnClickListener { openSection(digiPassInfo.essentials) }

        binding?.orientationImage?.run { loadImage(this, digiPassInfo.orientation.image) }
        binding?.orientationTitle?.text = digiPassInfo.orientation.title
        binding?.orientationSubtitle?.text = digiPassInfo.orientation.subtitle
        binding?.orientationSection?.setOnClickListener { openSection(digiPassInfo.orientation) }

        if (trialPeriod == null) {
            binding?.trialPeriodConditions?.visibility = View.GONE
        } else {
            binding?.trialPeriodConditions?.visibility = View.VISIBLE
            // The value and the time period fill the placeholders of the first string, so the bold
            // length depends on the formatted result.
            val part1 = getString(R.string.trial_period_conditions_1, trialPeriod!!.value, trialPeriod!!.timePeriod)
            val part2 = getString(R.string.trial_period_conditions_2)
            val spannable = SpannableString("$part1$part2")
            // The bold span covers part1 from index 1 to its end; part2 stays regular. For
            // example, a part1 of 20 characters is bold over indices 1 to 19.
            val boldStart = 1
            val boldEnd = part1.length
            spannable.setSpan(StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding?.trialPeriodConditions?.text = spannable
        }

        binding?.cgu?.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.cgu_url)))
            startActivity(intent)
        }
        binding?.cgv?.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.cgv_url)))
            startActivity(intent)
        }

        return binding?.root
    }

    private fun openSection(digiPassSection: DigiPassSection) {
        // When the fragment is no longer attached, the click is ignored instead of throwing.
        val context = context ?: return
        startActivity(DigiPassSectionActivity.buildIntent(context, digiPassSection))
    }

    override fun onDestroyView() {
        // Cleared before super so later callbacks see a null binding.
        binding = null
        super.onDestroyView()
    }


    // endregion platform

}
