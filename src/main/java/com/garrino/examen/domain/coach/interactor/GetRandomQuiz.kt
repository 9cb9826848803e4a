/*
 * Delegates to CoachRepository.getRandomQuiz for the given ExamType and returns its Quiz
 * unchanged.
 */
package com.garrino.examen.domain.coach.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.coach.CoachRepository

class GetRandomQuiz(
    private val coachRepository: CoachRepository
) {

    suspend fun execute(examType: ExamType) = coachRepository.getRandomQuiz(examType)
}
