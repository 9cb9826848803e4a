/*
 * Suspending storage contract for revision slots: saving returns the stored slot, listing filters
 * by exam type and period, and deletion goes by the integer id.
 */
package com.garrino.examen.domain.planning

import com.garrino.examen.domain.ExamType

interface PlanningRepository {
    suspend fun createOrUpdateRevisionSlot(revisionSlot: RevisionSlot): RevisionSlot
    suspend fun getRevisionSlotListForPeriod(
        examType: ExamType,
        periodStartTimestampInSec: Long,
        periodEndTimestampInSec: Long?
    ): List<RevisionSlot>
    suspend fun deleteRevisionSlot(slotId: Int)
}
