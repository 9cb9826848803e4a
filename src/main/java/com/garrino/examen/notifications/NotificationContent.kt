/*
 * Pairs title and message string resource ids with a redirect URI string.
 */
package com.garrino.examen.notifications

class NotificationContent(
    val titleResourceId: Int,
    val messageResourceId: Int,
    val redirectUriString: String
)
