/*
 * Fades and shifts two child views of each pager page by their own amounts as the page scrolls, so
 * the back and front layers move at different speeds. Pages fully off screen get their alpha reset
 * to 1.
 */
package com.garrino.examen.onboarding.tuto

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class ParallaxTransformer(
        private val backViewToParallax: Int,
        private val frontViewToParallax: Int
) : ViewPager2.PageTransformer {

    /**
     * Position is 0 for the centred page and -1 or 1 one full page away, so only the visible and
     * neighbouring pages are animated.
     */
    override fun transformPage(page: View, position: Float) {
        when {
            position < -1 -> page.alpha = 1F
            position <= 1 ->
                setAlphaAndTranslationX(page, position, page.width)
            else -> page.alpha = 1F
        }
    }

    /**
     * For position 0.5 and width 1080, both views get alpha 0.5, the back view moves -270 and the
     * front view moves -135. The halving and quartering use integer division. A page without a
     * given id is skipped.
     */
    private fun setAlphaAndTranslationX(view: View, position: Float, pageWidth: Int) {
        view.findViewById<View?>(backViewToParallax)?.apply {
            alpha = 1F - Math.abs(position)
            translationX = -position * (pageWidth / 2)
        }
        view.findViewById<View?>(frontViewToParallax)?.apply {
            alpha = 1F - Math.abs(position)
            translationX = -position * (pageWidth / 4)
        }
    }
}
