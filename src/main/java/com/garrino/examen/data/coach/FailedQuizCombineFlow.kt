/*
 * Merges several nullable failed-quiz flows into one flow of lists, keeping null where a quiz
 * yielded null.
 */
package com.garrino.examen.data.coach

import com.garrino.examen.domain.quiz.model.FailedQuiz

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class FailedQuizCombineFlow(private val flowArray: Array<Flow<FailedQuiz?>>) : Flow<List<FailedQuiz?>> {
    override suspend fun collect(collector: FlowCollector<List<FailedQuiz?>>) {
        // combine waits until every source has emitted once, then re-emits a list in array order
        // whenever any source changes.
        combine(*flowArray) { failedQuizzes: Array<FailedQuiz?> ->
            failedQuizzes.toList()
        }.collect(collector)
    }
}
