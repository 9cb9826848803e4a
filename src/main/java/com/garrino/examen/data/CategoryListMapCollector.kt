/*
 * Turns each category list response into its category for the downstream collector, and throws
 * ApiException built from the response errors when errors arrive with no category.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.ApolloResponse
import com.garrino.examen.data.exception.ApiException
import com.garrino.examen.data.utils.getErrorMessage
import kotlinx.coroutines.flow.FlowCollector

class CategoryListMapCollector(
    private val downstream: FlowCollector<CategoryListQuery.Category?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Upstream must emit ApolloResponse objects, or this cast throws ClassCastException; the
        // data type argument itself is not checked at runtime.
        val response = value as ApolloResponse<CategoryListQuery.Data>

        // Errors only fail the call when no category came back with them
        if (response.hasErrors()) {
            val firstCategory = response.data?.category
            if (null == firstCategory) {
                throw ApiException(getErrorMessage(response.errors))
            }
        }

        downstream.emit(response.data?.category)
    }
}
