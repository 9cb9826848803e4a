/*
 * Shows one tutorial slide: an image and a text, both read as resource ids from the fragment
 * arguments. Instances must be made through newInstance, which stores those ids. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.garrino.examen.onboarding.tuto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.garrino.examen.databinding.FragmentTutoSlideBinding

import kotlin.jvm.JvmStatic

class TutoSlideFragment : Fragment() {

    private var binding : FragmentTutoSlideBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTutoSlideBinding.inflate(inflater, container, false)

        // requireArguments throws if the fragment was created without arguments, for example by
        // calling the constructor directly instead of newInstance.
        binding?.frontImage?.setImageResource(requireArguments().getInt(KEY_IMAGE_RESOURCE_ID))
        binding?.sliderDesc?.text = getString(requireArguments().getInt(KEY_TEXT_RESOURCE_ID))

        return binding?.root
    }

    override fun onDestroyView() {
        // The binding is dropped here because the fragment can outlive its view, for example while
        // it sits in the back stack.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_IMAGE_RESOURCE_ID = "IMAGE_RESOURCE_ID"
        private const val KEY_TEXT_RESOURCE_ID = "TEXT_RESOURCE_ID"
        val TAG = TutoSlideFragment::class.java.simpleName

        /**
         * Packs both resource ids into the arguments Bundle so that a recreated fragment can read
         * them back in onCreateView.
         */
        @JvmStatic
        fun newInstance(imageResourceId: Int, textResourceId: Int) =
                TutoSlideFragment().apply {
                    arguments = Bundle().apply {
                        putInt(KEY_IMAGE_RESOURCE_ID, imageResourceId)
                        putInt(KEY_TEXT_RESOURCE_ID, textResourceId)
                    }
                }
    }
}
