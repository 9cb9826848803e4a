/*
 * Notification variant that carries a single timestamp in milliseconds.
 */
package com.garrino.examen.domain.notifications.model

class ConsecutiveRevisionDaysNotification(val notificationTimeInMs: Long) : Notification()
