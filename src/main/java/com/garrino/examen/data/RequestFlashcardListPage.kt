/*
 * Requests one page of flashcards of a given type with the supplied auth token, always from the
 * network and without storing anything in the cache.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.doNotStore
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.garrino.examen.data.type.FlashcardType

/**
 * Returns the raw ApolloResponse, so checking its errors and null data is left to the caller.
 */
internal suspend fun requestFlashcardListPage(
    graphQLService: GraphQLService,
    authToken: String,
    type: FlashcardType,
    page: Int
): ApolloResponse<GetFlashcardListQuery.Data> {
    return graphQLService.getApolloClient(timeoutSeconds = 10, authToken = authToken)
        .query(GetFlashcardListQuery(flashcardType = type, page = page))
        .fetchPolicy(FetchPolicy.NetworkOnly)
        .doNotStore(true)
        .execute()
}
