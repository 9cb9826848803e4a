/*
 * Notification variant that wraps one whole RevisionSlot.
 */
package com.garrino.examen.domain.notifications.model

import com.garrino.examen.domain.planning.RevisionSlot

class PlanningNotification(val revisionSlot: RevisionSlot) : Notification()
