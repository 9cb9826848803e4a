/*
 * Sealed root of cancellation requests, so a when over all variants can be exhaustive.
 */
package com.garrino.examen.domain.notifications.model

sealed class NotificationCancellation
