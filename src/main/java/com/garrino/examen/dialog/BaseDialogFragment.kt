/*
 * Base for the dialogs here: it sizes the dialog window each time the dialog starts and tracks
 * whether the fragment is currently resumed.
 */
package com.garrino.examen.dialog

import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.garrino.examen.utils.toPx
import kotlin.math.min

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * True only between onResume and onPause.
     */
    var canTransitionFragment: Boolean = false

    override fun onResume() {
        super.onResume()
        canTransitionFragment = true
    }

    override fun onPause() {
        super.onPause()
        canTransitionFragment = false
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart, once the dialog's window exists; the width comes from getDialogWidth
        // and the height follows the content.
        val params = dialog?.window?.attributes
        params?.width = getDialogWidth()
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT

        if (params != null) {
            dialog?.window?.attributes = params
        }
    }

    protected open fun getDialogWidth(): Int {
        val screenWidth: Int

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            screenWidth = windowMetrics.bounds.width()
        } else {
            val size = Point()
            requireActivity().windowManager.defaultDisplay.getSize(size)
            screenWidth = size.x
        }

        // Takes 90% of the window width, capped at 600.toPx: a 1080-wide window gives 972 unless
        // 600.toPx is smaller.
        return min((screenWidth * 0.90).toInt(), 600.toPx)
    }
}
