/*
 * Coroutine exception handler for the premium-status check. It logs the error under
 * CoachFragment's TAG and then shows the premium access dialog, marked with the
 * failed-exercise-quiz source, through the fragment's child fragment manager.
 */
package com.garrino.examen.coach

import com.garrino.examen.data.utils.log
import com.garrino.examen.dialog.PremiumAccessDialogFragment

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key is passed in by the caller, and the element registers under that key.
 */
internal class FailedExerciseQuizExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val fragment: CoachFragment
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        log(CoachFragment.TAG, "Error checking premium status", exception)
        PremiumAccessDialogFragment.newInstance(PremiumAccessDialogFragment.Source.FAILED_EXERCISE_QUIZ)
            .show(fragment.childFragmentManager, PremiumAccessDialogFragment.TAG)
    }
}
