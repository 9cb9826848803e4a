/*
 * Use case that forwards the exam type to the notification repository so every notification is
 * rescheduled.
 */
package com.garrino.examen.domain.notifications

import com.garrino.examen.domain.ExamType

class RescheduleAllNotifications(private val notificationRepository: NotificationRepository) {
    suspend fun execute(examType: ExamType) {
        notificationRepository.rescheduleAllNotifications(examType)
    }
}
