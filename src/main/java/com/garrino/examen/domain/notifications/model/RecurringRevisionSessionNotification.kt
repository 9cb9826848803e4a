/*
 * Recurring variant keyed by a weekday, with hour and minute fields.
 */
package com.garrino.examen.domain.notifications.model

import java.time.DayOfWeek

class RecurringRevisionSessionNotification(val day: DayOfWeek, val hour: Int, val minutes: Int) : Notification()
