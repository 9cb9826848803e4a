/*
 * Returns CoachRepository's count of quizzes done today for the given ExamType, with no extra
 * processing.
 */
package com.garrino.examen.domain.coach.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.coach.CoachRepository

class GetNbQuizDoneToday(
    private val coachRepository: CoachRepository
) {

    suspend fun execute(examType: ExamType) = coachRepository.getNbQuizDoneToday(examType)
}
