/*
 * Maps each chapter details response to its category and hands it downstream; a response with
 * errors but no category ends collection with ApiException.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.ApolloResponse
import com.garrino.examen.data.exception.ApiException
import com.garrino.examen.data.utils.getErrorMessage
import kotlinx.coroutines.flow.FlowCollector

class ChapterDetailsMapCollector(
    private val downstream: FlowCollector<ChapterDetailsQuery.Category?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val response = value as ApolloResponse<ChapterDetailsQuery.Data>

        // Errors only fail the call when no category came back with them
        if (response.hasErrors()) {
            val firstCategory = response.data?.category
            if (null == firstCategory) {
                throw ApiException(getErrorMessage(response.errors))
            }
        }

        // With no errors, a missing category is still passed on as null rather than failing.
        downstream.emit(response.data?.category)
    }
}
