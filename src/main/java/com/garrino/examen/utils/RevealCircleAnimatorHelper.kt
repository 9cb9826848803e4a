/*
 * Moves the centre through the fragment arguments as screen coordinates; start converts it into
 * the root view's own coordinates before building the circular reveal. For example, an 80 by 40 px
 * source at screen (100, 300) stores (140, 320). A root at screen (0, 200) of 400 by 600 px then
 * gets the centre (140, 120) and a final radius of hypot(260, 480), about 546 px.
 */
package com.garrino.examen.utils

import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import androidx.fragment.app.Fragment
import kotlin.math.hypot
import kotlin.math.max

private const val KEY_REVEAL_CENTER_X = "REVEAL_CENTER_X"
private const val KEY_REVEAL_CENTER_Y = "REVEAL_CENTER_Y"

/**
 * Reveals a screen in a circle growing from the view that opened it: addValues stores that view's
 * centre on screen in the fragment arguments, create reads it back, and start plays the reveal on
 * the fragment's root once it is laid out. Without stored values nothing is played.
 */
class RevealCircleAnimatorHelper private constructor(private val centerX: Int?, private val centerY: Int?) {

    fun start(view: View) {
        if (centerX == null || centerY == null) return
        // Waits for a layout pass, since the view's size and screen position are only known after
        // it.
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Removed at once, so the reveal plays on the first layout only and not on later
                // ones.
                v.removeOnLayoutChangeListener(this)
                val location = IntArray(2).also { v.getLocationOnScreen(it) }
                val x = centerX - location[0]
                val y = centerY - location[1]
                // The radius reaches the farthest corner, so the whole view is shown at the end.
                val radius = hypot(max(x, v.width - x).toFloat(), max(y, v.height - y).toFloat())
                ViewAnimationUtils.createCircularReveal(v, x, y, 0f, radius).start()
            }
        })
    }

    companion object {
        fun addValues(args: Bundle, sourceView: View) {
            val location = IntArray(2).also { sourceView.getLocationOnScreen(it) }
            args.putInt(KEY_REVEAL_CENTER_X, location[0] + sourceView.width / 2)
            args.putInt(KEY_REVEAL_CENTER_Y, location[1] + sourceView.height / 2)
        }

        fun create(fragment: Fragment): RevealCircleAnimatorHelper {
            // Only the X key is checked. With no arguments or no stored centre both values are
            // null, and start then does nothing.
            val args = fragment.arguments?.takeIf { it.containsKey(KEY_REVEAL_CENTER_X) }
            return RevealCircleAnimatorHelper(args?.getInt(KEY_REVEAL_CENTER_X), args?.getInt(KEY_REVEAL_CENTER_Y))
        }
    }
}
