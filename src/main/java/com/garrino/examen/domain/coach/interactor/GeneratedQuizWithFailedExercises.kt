/*
 * Asks CoachRepository for a quiz built from failed exercises for an ExamType, passing a fixed
 * limit.
 */
package com.garrino.examen.domain.coach.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.coach.CoachRepository

class GeneratedQuizWithFailedExercises(
    private val coachRepository: CoachRepository
) {

    companion object {
        /**
         * Passed as maxExerciseCount on every call.
         */
        private const val MAX_EXERCISE_COUNT = 10
    }

    suspend fun execute(examType: ExamType) =
        coachRepository.generateQuizWithFailedExercises(examType, MAX_EXERCISE_COUNT)
}
