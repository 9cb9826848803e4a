/*
 * Fetches the lessons for one chunk of ids with a single GraphQL query straight from the network,
 * keeps the result out of the normalized cache, and returns only the non-null lessons.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.doNotStore
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.garrino.examen.data.exception.ApiException
import com.garrino.examen.data.utils.getErrorMessage

internal class LessonGutenbergIdChunkFetcher(
    private val service: GraphQLService,
    private val chunk: List<Int>,
) {
    suspend operator fun invoke(): List<GetLessonsGutenbergIdsQuery.Lesson> {
        val response = service.getApolloClient(10).query(
            GetLessonsGutenbergIdsQuery(chunk)
        ).fetchPolicy(FetchPolicy.NetworkOnly).doNotStore(true).execute()

        // Errors only fail the call when no lessons came back with them
        if (response.hasErrors()) {
            // Unlike the map collectors, an empty lessons list also counts as nothing returned, so
            // errors with an empty list throw.
            if (response.data?.lessons.isNullOrEmpty()) {
                throw ApiException(getErrorMessage(response.errors))
            }
        }

        // With no errors and no data, this returns an empty list.
        return response.data?.lessons?.filterNotNull().orEmpty()
    }
}
