/*
 * Fetches quizzes for one batch of ids from the network only. It neither reads nor writes the
 * Apollo normalized cache and always returns a non-null list.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.doNotStore
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.garrino.examen.data.exception.ApiException
import com.garrino.examen.data.utils.getErrorMessage

suspend fun getQuizGutenbergIdsChunk(
    graphQLService: GraphQLService,
    chunk: List<Int>
): List<GetQuizGutenbergIdsQuery.Quiz> {
    val apolloResponse = graphQLService.getApolloClient(timeoutSeconds = 10)
        .query(GetQuizGutenbergIdsQuery(chunk))
        .fetchPolicy(FetchPolicy.NetworkOnly)
        .doNotStore(true)
        .execute()

    // Errors are only fatal when no quiz came back at all
    if (apolloResponse.hasErrors() && (apolloResponse.data?.quizzes.isNullOrEmpty())) {
        throw ApiException(apolloResponse.errors.getErrorMessage())
    }
    // Null entries are dropped and missing data yields an empty list, so a partial result that has
    // errors still returns whatever quizzes arrived.
    return apolloResponse.data?.quizzes?.filterNotNull().orEmpty()
}
