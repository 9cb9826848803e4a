/*
 * Supplies the tutorial pager with four slide fragments, each built from a fixed drawable and
 * string pair. FragmentStateAdapter creates the fragments on demand by position.
 */
package com.garrino.examen.onboarding.tuto

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.garrino.examen.R

class TutorialSlideAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        // Positions 1 to 3 map to slides 2 to 4. Position 0, and any other value, falls to the
        // else branch and gives slide 1.
        return when(position) {
            1 -> TutoSlideFragment.newInstance(
                    R.drawable.illu_tuto_slide_2,
                    R.string.text_tuto_slide_2)
            2 -> TutoSlideFragment.newInstance(
                    R.drawable.illu_tuto_slide_3,
                    R.string.text_tuto_slide_3)
            3 -> TutoSlideFragment.newInstance(
                    R.drawable.illu_tuto_slide_4,
                    R.string.text_tuto_slide_4)
            else -> TutoSlideFragment.newInstance(
                    R.drawable.illu_tuto_slide_1,
                    R.string.text_tuto_slide_1)
        }
    }

    /**
     * Four items means the pager only asks for positions 0 to 3, which the when above covers.
     */
    override fun getItemCount(): Int = 4

}
