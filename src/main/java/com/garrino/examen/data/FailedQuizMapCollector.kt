/*
 * Extracts the quiz from each failed quiz response for the downstream collector; errors abort with
 * ApiException only when no quiz arrived with them.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.ApolloResponse
import com.garrino.examen.data.exception.ApiException
import com.garrino.examen.data.utils.getErrorMessage
import kotlinx.coroutines.flow.FlowCollector

class FailedQuizMapCollector(
    private val downstream: FlowCollector<FailedQuizQuery.Quiz?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Values from upstream must be ApolloResponse objects, or this cast throws
        // ClassCastException.
        val response = value as ApolloResponse<FailedQuizQuery.Data>

        // Errors only fail the call when no quiz came back with them
        if (response.hasErrors()) {
            val firstManualQuiz = response.data?.quiz
            if (null == firstManualQuiz) {
                throw ApiException(getErrorMessage(response.errors))
            }
        }

        downstream.emit(response.data?.quiz)
    }
}
