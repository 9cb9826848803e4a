/*
 * Cancellation variant that identifies a revision slot only by its integer id.
 */
package com.garrino.examen.domain.notifications.model

class PlanningNotificationCancellation(val revisionSlotId:Int) : NotificationCancellation()
