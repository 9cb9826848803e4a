/*
 * Returns CoachRepository's list of TopicStat for the given ExamType, passing the argument through
 * unchanged.
 */
package com.garrino.examen.domain.coach.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.coach.CoachRepository

class GetTopicStatList(private val coachRepository: CoachRepository) {

    suspend fun execute(examType: ExamType) = coachRepository.getTopicStatList(examType)
}
