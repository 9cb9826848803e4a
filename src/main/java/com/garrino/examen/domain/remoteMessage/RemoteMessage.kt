/*
 * Immutable message value whose title is optional and whose body is required.
 */
package com.garrino.examen.domain.remoteMessage

data class RemoteMessage(val title: String?, val message: String)
