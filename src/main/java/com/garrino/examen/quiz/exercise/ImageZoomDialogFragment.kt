/*
 * Shows one image, given as a URL string through newInstance, in a dialog sized as a share of the
 * activity window. The URL travels in the fragment arguments, which Android restores when it
 * recreates the fragment. It is read lazily when onCreateView starts the load. onStart sizes the
 * window each time the dialog starts. onDestroyView cancels any pending load before releasing the
 * binding.
 */
package com.garrino.examen.quiz.exercise

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.garrino.examen.databinding.FragmentDialogImageZoomBinding
import com.garrino.examen.utils.cancelImageLoading
import com.garrino.examen.utils.getToPx
import com.garrino.examen.utils.loadOkulusImage

class ImageZoomDialogFragment : DialogFragment() {

    companion object {
        val TAG: String = ImageZoomDialogFragment::class.java.simpleName

        private const val KEY_OKULUS_URL = "OKULUS_URL"

        /**
         * The only place that fills KEY_OKULUS_URL; creating the fragment any other way makes
         * okulusUrl throw.
         */
        fun newInstance(okulusUrl: String) = ImageZoomDialogFragment().also{
            it.arguments = Bundle().apply {
                putString(KEY_OKULUS_URL, okulusUrl)
            }
        }
    }

    private var binding: FragmentDialogImageZoomBinding? = null

    private val okulusUrl: String by lazy {
        // The !! throws if the argument is missing or null.
        requireArguments().getString(KEY_OKULUS_URL)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialogImageZoomBinding.inflate(inflater, container, false)
        // Requested on the dialog before the view is returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)


        binding?.photoView?.loadOkulusImage(okulusUrl, 640.getToPx())

        binding?.close?.setOnClickListener {
            dismiss()
        }

        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            // Both values come from the hosting activity's window, not the physical display, on
            // either API branch.
            val screenWidth: Int
            val screenHeight: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Cas API >= 30 (Android 11+)
                val windowMetrics = it.windowManager.currentWindowMetrics
                val bounds = windowMetrics.bounds
                screenWidth = bounds.width()
                screenHeight = bounds.height()
            } else {
                // Cas API < 30
                val size = Point()
                it.windowManager.defaultDisplay.getSize(size)
                screenWidth = size.x
                screenHeight = size.y
            }

            // Définir la taille du dialogue
            val dialogWidth = (screenWidth * 0.9).toInt()
            val dialogHeight = (screenHeight * 0.75).toInt()

            dialog?.window?.setLayout(dialogWidth, dialogHeight)
            // A transparent window background leaves only the layout's own drawing visible around
            // the image.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        // Cancelling first, while photoView is still reachable, stops a late load from targeting a
        // destroyed view; the binding is then dropped so the view can be freed.
        binding?.photoView?.cancelImageLoading()
        binding = null

        super.onDestroyView()
    }

}
