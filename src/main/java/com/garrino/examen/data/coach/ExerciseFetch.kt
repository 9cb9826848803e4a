/*
 * Wraps the exercise lookup for one id as a suspend callable that delegates to the repository's
 * GraphQL service.
 */
package com.garrino.examen.data.coach

import com.garrino.examen.data.ExerciseQuery

internal class ExerciseFetch(
    private val repository: CoachRepositoryImpl,
    private val exerciseId: String
) {
    suspend operator fun invoke(): ExerciseQuery.Exercise? {
        return repository.graphQLService.getExercise(exerciseId)
    }
}
