/*
 * Uploads one batch of quiz progress entries through a single authenticated mutation and returns
 * the unchecked response, with nothing stored in the Apollo cache.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.doNotStore
import com.garrino.examen.data.type.QuizProgressInput

internal suspend fun uploadQuizListChunk(
    graphQLService: GraphQLService,
    authToken: String,
    chunk: List<QuizProgressInput>
): ApolloResponse<SaveQuizProgressListMutation.Data> {
    return graphQLService.getApolloClient(timeoutSeconds = 10, authToken = authToken)
        .mutation(SaveQuizProgressListMutation(Optional.presentIfNotNull(chunk)))
        .doNotStore(true)
        .execute()
}
