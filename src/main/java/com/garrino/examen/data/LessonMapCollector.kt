/*
 * Forwards the lesson from each lesson query response to the downstream collector, and throws
 * ApiException from the response errors if errors came back without a lesson.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.ApolloResponse
import com.garrino.examen.data.exception.ApiException
import com.garrino.examen.data.utils.getErrorMessage
import kotlinx.coroutines.flow.FlowCollector

class LessonMapCollector(
    private val downstream: FlowCollector<LessonQuery.Lesson?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val response = value as ApolloResponse<LessonQuery.Data>

        // Errors only fail the call when no lesson came back with them
        if (response.hasErrors()) {
            val firstLesson = response.data?.lesson
            if (null == firstLesson) {
                throw ApiException(getErrorMessage(response.errors))
            }
        }

        // Without errors, an absent lesson is emitted as null.
        downstream.emit(response.data?.lesson)
    }
}
