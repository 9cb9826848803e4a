package com.garrino.examen.domain.planning

import com.garrino.examen.domain.notifications.NotificationRepository

class CreateOrUpdateRevisionSlot(
    private val planningRepository: PlanningRepository,
    private val notificationRepository: NotificationRepository
) {
    suspend fun execute(revisionSlot: RevisionSlot) {
        // On demande au repository de sauvegarder le créneau et on récupère le créneau enregistré
        val savedSlot = planningRepository.createOrUpdateRevisionSlot(revisionSlot)
        if (revisionSlot.sendNotification) {
            // Uses the saved slot, not the input, so a newly created slot carries its assigned id.
            notificationRepository.schedulePlanningNotification(savedSlot)
        } else {
            // A slot without an id was never saved before, so no notification can exist to cancel.
            revisionSlot.id?.let { notificationRepository.cancelPlanningNotification(it) }
        }
    }
}
