/*
 * Handles a failure in one quiz's flow by storing the error in a shared reference and emitting
 * null in place of the result.
 */
package com.garrino.examen.data.coach

import com.garrino.examen.domain.quiz.model.FailedQuiz

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class FailedQuizErrorCollector(
    private val firstExceptionThrown: Ref.ObjectRef<Throwable?>
) {
    // Remembers the first failure and replaces the failed quiz with null
    suspend operator fun invoke(
        collector: FlowCollector<FailedQuiz?>,
        exception: Throwable
    ) {
        // Later failures never overwrite the stored error, so the error rethrown downstream is the
        // first one recorded.
        if (firstExceptionThrown.element == null) {
            firstExceptionThrown.element = exception
        }
        collector.emit(null)
    }
}
