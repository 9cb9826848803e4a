/*
 * Gives subclasses canTransitionFragment, which is true between onResume and onPause and false
 * before the first resume.
 */
package com.garrino.examen.core

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    protected var canTransitionFragment = false

    override fun onResume() {
        canTransitionFragment = true
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        canTransitionFragment = false
    }
}
