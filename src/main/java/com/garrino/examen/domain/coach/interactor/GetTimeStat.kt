/*
 * Loads the user's SSO id from UserRepository, then the TimeStat for that id, period and ExamType
 * from CoachRepository.
 */
package com.garrino.examen.domain.coach.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.coach.CoachRepository
import com.garrino.examen.domain.coach.model.TimeStat
import com.garrino.examen.domain.user.UserRepository

class GetTimeStat(
    private val coachRepository: CoachRepository,
    private val userRepository: UserRepository
) {

    suspend fun execute(period: TimeStat.Period, examType: ExamType): TimeStat {
        // A missing id or a null stat both yield TimeStat(0, 0, 0), so callers never see null.
        val userSsoId = userRepository.getUserSsoId() ?: return TimeStat(0, 0, 0)
        return coachRepository.getTimeStat(userSsoId, period, examType) ?: TimeStat(0, 0, 0)
    }
}
