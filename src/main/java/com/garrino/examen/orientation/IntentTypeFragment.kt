/*
 * First step of the lead funnel, where the user picks one of four intent kinds: diploma, sector,
 * school or job. The fragment installs its own toolbar as the host's action bar, with a close icon
 * in place of the up arrow. Each tap is forwarded to the host, but only when the host is a
 * LeadFunnelActivity.
 */
package com.garrino.examen.orientation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.databinding.FragmentIntentTypeBinding
import com.garrino.examen.domain.orientation.model.LeadIntentType

class IntentTypeFragment : BaseFragment() {
    private var binding : FragmentIntentTypeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentIntentTypeBinding.inflate(inflater, container, false)

        (activity as? AppCompatActivity)?.let { activity ->
            activity.setSupportActionBar(binding!!.toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white)
            // Setting the title to null leaves the toolbar showing only the close icon.
            activity.supportActionBar?.title = null
        }

        // Each of the four views maps to exactly one LeadIntentType.
        binding?.diploma?.setOnClickListener {
            onIntentTypeClick(LeadIntentType.DIPLOMA)
        }
        binding?.sector?.setOnClickListener {
            onIntentTypeClick(LeadIntentType.SECTOR)
        }
        binding?.school?.setOnClickListener {
            onIntentTypeClick(LeadIntentType.SCHOOL)
        }
        binding?.job?.setOnClickListener {
            onIntentTypeClick(LeadIntentType.JOB)
        }

        return binding?.root
    }

    /**
     * If the host is not a LeadFunnelActivity, the safe cast yields null and the tap is ignored.
     */
    private fun onIntentTypeClick(intentType: LeadIntentType) {
        (activity as? LeadFunnelActivity)?.onIntentTypeChosen(intentType)
    }

    override fun onDestroyView() {
        // The binding is cleared before super.onDestroyView, so no view references remain once the
        // view is destroyed.
        binding = null
        super.onDestroyView()
    }


    companion object {
        val TAG = IntentTypeFragment::class.java.simpleName

        /**
         * No arguments are needed, so a plain constructor call is enough.
         */
        fun newInstance() = IntentTypeFragment()
    }
}
