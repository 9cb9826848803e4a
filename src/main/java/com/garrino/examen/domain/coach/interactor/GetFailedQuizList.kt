/*
 * Fetches the Flow of failed quizzes for an ExamType from CoachRepository with a fixed count.
 */
package com.garrino.examen.domain.coach.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.coach.CoachRepository

class GetFailedQuizList(
    private val coachRepository: CoachRepository
) {

    companion object {
        /**
         * Passed as maxQuizCount on every call.
         */
        private const val MAX_QUIZ_COUNT = 5
    }

    suspend fun execute(examType: ExamType) =
        coachRepository.getFailedQuizList(examType, MAX_QUIZ_COUNT)
}
