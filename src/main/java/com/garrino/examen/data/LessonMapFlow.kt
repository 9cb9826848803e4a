/*
 * Exposes the untyped upstream as a flow of lessons, with each collect wrapping its collector in a
 * new LessonMapCollector.
 */
package com.garrino.examen.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LessonMapFlow(private val upstream: Flow<Any?>) :
    Flow<LessonQuery.Lesson?> {
    override suspend fun collect(collector: FlowCollector<LessonQuery.Lesson?>) {
        upstream.collect(LessonMapCollector(collector))
    }
}
