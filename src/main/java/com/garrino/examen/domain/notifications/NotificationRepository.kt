/*
 * Contract for scheduling and cancelling the app's reminders: consecutive revision days, recurring
 * revision sessions and planning slots. Callers make requests through suspending calls, and two
 * SharedFlows expose notifications to send and cancellations to apply. Each item in those flows is
 * one subclass of the sealed Notification or NotificationCancellation types, so collectors can
 * branch on them exhaustively.
 */
package com.garrino.examen.domain.notifications

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.notifications.model.Notification
import com.garrino.examen.domain.notifications.model.NotificationCancellation
import com.garrino.examen.domain.planning.RevisionSlot
import com.garrino.examen.domain.revisionsession.RevisionSessionConfig
import kotlinx.coroutines.flow.SharedFlow

interface NotificationRepository {
    suspend fun scheduleConsecutiveRevisionDaysNotification(timestampInMs: Long)
    suspend fun cancelConsecutiveRevisionDaysNotification()
    suspend fun rescheduleAllNotifications(examType: ExamType)
    suspend fun updateRevisionSessionNotificationConfig(revisionSessionConfig: RevisionSessionConfig)
    suspend fun schedulePlanningNotification(slot: RevisionSlot)
    suspend fun cancelPlanningNotification(slotId: Int)
    val notificationsToSend: SharedFlow<Notification>
    val notificationsToCancel: SharedFlow<NotificationCancellation>
}
