/*
 * Shows the closing message the activity passes in through newInstance, and both buttons finish
 * the hosting activity.
 */
package com.garrino.examen.orientation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.databinding.FragmentLeadFunnelEndBinding

class LeadFunnelEndFragment : BaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView; it is cleared there so the fragment does
     * not hold the destroyed view hierarchy.
     */
    private var binding: FragmentLeadFunnelEndBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLeadFunnelEndBinding.inflate(inflater, container, false)

        // requireArguments throws when the fragment was created without newInstance's bundle.
        binding!!.funnelEndMessage.text = requireArguments().getString(KEY_MESSAGE)

        binding!!.closeButton.setOnClickListener {
            activity?.finish()
        }

        // Like the close button, this one finishes the activity and does not go back to an earlier
        // step.
        binding!!.backToRevisionButton.setOnClickListener {
            activity?.finish()
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_MESSAGE = "MESSAGE"

        val TAG: String = LeadFunnelEndFragment::class.java.simpleName

        fun newInstance(message: String) = LeadFunnelEndFragment().apply {
            arguments = bundleOf(KEY_MESSAGE to message)
        }
    }
}
