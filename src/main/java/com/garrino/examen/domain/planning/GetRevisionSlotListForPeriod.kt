/*
 * Asks the planning repository for the revision slots of one exam type within a period given in
 * seconds, and adds no logic of its own; a null end timestamp is passed on unchanged.
 */
package com.garrino.examen.domain.planning

import com.garrino.examen.domain.ExamType

class GetRevisionSlotListForPeriod(private val planningRepository: PlanningRepository) {
    suspend fun execute(
        examType: ExamType,
        periodStartTimestampInSec: Long,
        periodEndTimestampInSec: Long?
    ): List<RevisionSlot> {
        return planningRepository.getRevisionSlotListForPeriod(
            examType,
            periodStartTimestampInSec,
            periodEndTimestampInSec
        )
    }
}
