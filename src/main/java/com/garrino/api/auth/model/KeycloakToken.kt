/*
 * Wraps the raw access token together with the claims decoded from it. The subject, email, expiry
 * and both role checks are answered by delegating to Payload. Being Serializable lets
 * DigiAuthActivity return the token as an extra in its result Intent.
 */
package com.garrino.api.auth.model

import com.garrino.api.auth.internal.model.Payload
import java.io.Serializable

/**
 * A signed-in user's access token with the claims read from it.
 */
class KeycloakToken(val accessToken: String, private val payload: Payload) : Serializable {

    val userSsoId: String
        get() = payload.subject

    val email: String
        get() = payload.email

    /**
     * Epoch seconds after which the server refuses the access token.
     */
    val expirationTimeSeconds: Long
        get() = payload.expirationTimeSeconds

    fun hasRealmRole(role: String): Boolean = payload.hasRealmRole(role)

    fun hasClientRole(role: String): Boolean = payload.hasClientRole(role)
}
