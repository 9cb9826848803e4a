/*
 * Cancellation variant that identifies a recurring session by weekday alone, with no time.
 */
package com.garrino.examen.domain.notifications.model

import java.time.DayOfWeek

class RecurringRevisionSessionNotificationCancellation(val sessionDay:DayOfWeek): NotificationCancellation()
