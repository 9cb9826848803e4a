/*
 * Returns CoachRepository's consecutive revision days stats unchanged; takes no ExamType or user
 * argument.
 */
package com.garrino.examen.domain.coach.interactor

import com.garrino.examen.domain.coach.CoachRepository

class GetConsecutiveRevisionDaysStats(
    private val coachRepository: CoachRepository
) {

    suspend fun execute() = coachRepository.getConsecutiveRevisionDaysStats()
}
