/*
 * Removes a revision slot through the planning repository, then cancels the planning notification
 * registered under the same slot id.
 */
package com.garrino.examen.domain.planning

import com.garrino.examen.domain.notifications.NotificationRepository

class DeleteRevisionSlot(
    private val planningRepository: PlanningRepository,
    private val notificationRepository: NotificationRepository
) {
    suspend fun execute(slotId: Int) {
        planningRepository.deleteRevisionSlot(slotId)
        notificationRepository.cancelPlanningNotification(slotId)
    }
}
