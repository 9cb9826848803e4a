/*
 * Sealed root, so when-expressions over notifications can be exhaustive without an else branch.
 */
package com.garrino.examen.domain.notifications.model

sealed class Notification
