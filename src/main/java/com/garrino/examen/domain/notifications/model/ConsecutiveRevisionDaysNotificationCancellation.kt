/*
 * Singleton cancellation with no data, so one instance serves every request.
 */
package com.garrino.examen.domain.notifications.model

object ConsecutiveRevisionDaysNotificationCancellation : NotificationCancellation()
