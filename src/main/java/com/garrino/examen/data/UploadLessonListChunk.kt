/*
 * Sends one batch of lesson progress entries in a single authenticated mutation and returns the
 * raw response unchecked, without storing it in the Apollo cache.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.doNotStore
import com.garrino.examen.data.type.LessonProgressInput

internal suspend fun uploadLessonListChunk(
    graphQLService: GraphQLService,
    authToken: String,
    chunk: List<LessonProgressInput>
): ApolloResponse<SaveLessonProgressListMutation.Data> {
    return graphQLService.getApolloClient(timeoutSeconds = 10, authToken = authToken)
        .mutation(SaveLessonProgressListMutation(Optional.presentIfNotNull(chunk)))
        .doNotStore(true)
        .execute()
}
