/*
 * Builds a transition set that animates view bounds, view transforms and image matrices all at
 * once, since ordering is set to together.
 */
package com.garrino.examen.profilecompletion

import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.ChangeTransform
import android.transition.TransitionSet

class SharedElementTransition : TransitionSet() {
    init {
        ordering = ORDERING_TOGETHER
        addTransition(ChangeBounds())
            .addTransition(ChangeTransform())
            .addTransition(ChangeImageTransform())
    }
}
