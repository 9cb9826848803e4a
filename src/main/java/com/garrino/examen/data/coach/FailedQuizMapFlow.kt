/*
 * Strips nulls from combined failed-quiz lists, reading the shared first-error reference that
 * FailedQuizErrorCollector fills. A partial failure is hidden and the loaded quizzes are emitted.
 */
package com.garrino.examen.data.coach

import com.garrino.examen.domain.quiz.model.FailedQuiz

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FailedQuizMapFlow(
    private val upstream: Flow<List<FailedQuiz?>>,
    private val firstExceptionThrown: Ref.ObjectRef<Throwable?>
) : Flow<List<FailedQuiz>> {
    override suspend fun collect(collector: FlowCollector<List<FailedQuiz>>) {
        upstream.collect(object : FlowCollector<List<FailedQuiz?>> {
            override suspend fun emit(value: List<FailedQuiz?>) {
                // Example: [A, null, B] emits [A, B]; [null, null] with a recorded error throws
                // it, and [null, null] with no recorded error emits an empty list.
                val filteredList = value.filterNotNull()
                // Only fail when nothing could be loaded at all
                if (filteredList.isEmpty() && this@FailedQuizMapFlow.firstExceptionThrown.element != null) {
                    throw this@FailedQuizMapFlow.firstExceptionThrown.element!!
                } else {
                    collector.emit(filteredList)
                }
            }

        })
    }
}
