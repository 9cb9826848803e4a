/*
 * Presents the untyped upstream as a flow of quizzes by routing every collect through a new
 * FailedQuizMapCollector.
 */
package com.garrino.examen.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FailedQuizMapFlow(private val upstream: Flow<Any?>) :
    Flow<FailedQuizQuery.Quiz?> {
    override suspend fun collect(collector: FlowCollector<FailedQuizQuery.Quiz?>) {
        upstream.collect(FailedQuizMapCollector(collector))
    }
}
