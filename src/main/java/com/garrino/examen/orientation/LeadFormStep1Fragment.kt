/*
 * Shows the first step of a lead form, where the user picks a diploma, sector, school or job
 * depending on the intent type passed in. newInstance stores that type in the arguments bundle,
 * and onCreateView reads it, sets up the toolbar and fills the texts through initForm. Tapping the
 * choice button pushes an autocomplete screen onto the back stack. When the user comes back, the
 * view is built again, and initForm reads the picked item from the hosting LeadFunnelActivity to
 * decide whether Next is enabled.
 */
package com.garrino.examen.orientation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.databinding.FragmentLeadFormStep1Binding
import com.garrino.examen.domain.orientation.model.LeadIntentType
import com.garrino.examen.orientation.autocomplete.AutoCompleteFragment
import com.garrino.examen.orientation.step2.LeadFormStep2Fragment
import com.garrino.examen.utils.displayFragmentReplace
import java.io.Serializable

class LeadFormStep1Fragment: BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; the force unwrap in onCreateView relies on the assignment just before it.
     */
    private var binding: FragmentLeadFormStep1Binding? = null
    /**
     * Read on first use; requireArguments throws if the fragment was built without newInstance,
     * and the cast fails if the stored value is not a LeadIntentType.
     */
    private val intentType : LeadIntentType by lazy { requireArguments().getSerializable(KEY_INTENT_TYPE) as LeadIntentType }

    companion object {
        val TAG = LeadFormStep1Fragment::class.java.simpleName
        private const val KEY_INTENT_TYPE = "INTENT_TYPE"

        fun newInstance(intentType: LeadIntentType): LeadFormStep1Fragment {
            return LeadFormStep1Fragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_INTENT_TYPE, intentType as Serializable)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLeadFormStep1Binding.inflate(inflater, container, false)

        (activity as? AppCompatActivity)?.let { activity ->
            activity.setSupportActionBar(binding!!.toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // Back arrow when there is something to go back to, close icon otherwise
            if (activity.supportFragmentManager.backStackEntryCount > 0) {
                activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
            } else {
                activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white)
            }
        }

        // Each intent type picks its own description, label and button hint strings, so adding a
        // type means adding a branch here.
        when (intentType) {
            LeadIntentType.DIPLOMA -> initForm(R.string.diploma_step_desc, R.string.orientation_diploma, R.string.choose_diploma)
            LeadIntentType.SECTOR -> initForm(R.string.sector_step_desc, R.string.orientation_sector, R.string.choose_sector)
            LeadIntentType.SCHOOL -> initForm(R.string.school_step_desc, R.string.school, R.string.choose_school)
            LeadIntentType.JOB -> initForm(R.string.job_step_desc, R.string.job, R.string.choose_job)
        }

        return binding?.root
    }

    private fun initForm(stepDescResId: Int, labelResId: Int, buttonHintResId: Int) {
        binding?.stepDesc?.text = getString(stepDescResId)
        binding?.intentLabel?.text = getString(labelResId)
        binding?.intentButton?.hint = getString(buttonHintResId)

        // Replaces this screen with the autocomplete list and adds it to the back stack, so Back
        // returns here and onCreateView runs again with the new selection.
        val intentButtonClickListener = View.OnClickListener {
            activity?.let { activity ->
                activity.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container,
                        AutoCompleteFragment.newInstance(intentType),
                        AutoCompleteFragment.TAG)
                    .addToBackStack(AutoCompleteFragment.TAG)
                    .commit()
            }
        }

        // Null when the host is not a LeadFunnelActivity or nothing has been picked yet; in both
        // cases the button is cleared and Next stays disabled.
        val selectedAutoCompleteItem = (activity as? LeadFunnelActivity)?.getSelectedAutoCompleteItem()
        if (selectedAutoCompleteItem == null) {
            binding?.intentButton?.text = null
            binding?.intentButton?.isSelected = false
            binding?.nextButton?.isEnabled = false
        } else {
            binding?.intentButton?.text = selectedAutoCompleteItem.name
            binding?.intentButton?.isSelected = true
            binding?.nextButton?.isEnabled = true
        }

        binding?.intentButton?.setOnClickListener(intentButtonClickListener)

        binding?.nextButton?.setOnClickListener {
            activity?.displayFragmentReplace(LeadFormStep2Fragment.TAG, LeadFormStep2Fragment.newInstance())
        }
    }

    /**
     * The binding is dropped before the superclass call so that no reference to the destroyed view
     * is kept.
     */
    override fun onDestroyView() {
        binding = null

        super.onDestroyView()
    }

}
