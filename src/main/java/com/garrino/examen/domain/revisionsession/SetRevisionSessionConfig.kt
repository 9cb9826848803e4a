package com.garrino.examen.domain.revisionsession

import com.garrino.examen.domain.notifications.NotificationRepository

class SetRevisionSessionConfig(
    private val revisionSessionRepository: RevisionSessionRepository,
    private val notificationRepository: NotificationRepository
) {

    /**
     * The config is saved and the notification schedule updated even when disabled; only the
     * cancel step depends on isEnabled.
     */
    suspend fun execute(revisionSessionConfig: RevisionSessionConfig) {
        revisionSessionRepository.setRevisionSessionConfig(revisionSessionConfig)
        notificationRepository.updateRevisionSessionNotificationConfig(revisionSessionConfig)

        // A disabled session leaves the consecutive-days notification in place.
        if (!revisionSessionConfig.isEnabled) return

        // Annule la notification des jours de révision consécutifs quand la session de révision est activée
        notificationRepository.cancelConsecutiveRevisionDaysNotification()
    }
}
