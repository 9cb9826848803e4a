/*
 * Coroutine exception handler for lesson work. It logs the throwable under CoachFragment's TAG
 * without a message, then asks the fragment to show its premium access dialog for lessons.
 */
package com.garrino.examen.coach

import com.garrino.examen.data.utils.log

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class LessonExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val fragment: CoachFragment
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        log(CoachFragment.TAG, exception)
        fragment.showPremiumAccessDialogForLesson()
    }
}
