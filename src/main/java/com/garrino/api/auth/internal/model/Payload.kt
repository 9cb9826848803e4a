/*
 * Holds decoded token claims, mapped from JSON names by Gson, and answers role checks. Client
 * roles come only from the resourceAccess entry keyed by authorizedParty, and realm roles come
 * from realmAccess; any null along either path yields false.
 */
package com.garrino.api.auth.internal.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Payload(
    @SerializedName("iss") val issuer: String,
    @SerializedName("azp") val authorizedParty: String,
    @SerializedName("exp") val expirationTimeSeconds: Long,
    @SerializedName("iat") val issuedAtTimeSeconds: Long,
    @SerializedName("email") val email: String,
    @SerializedName("sub") val subject: String,
    @SerializedName("resource_access") val resourceAccess: Map<String, RoleList>?,
    @SerializedName("realm_access") val realmAccess: RoleList?,
) : Serializable {

    /**
     * Returns true if the current user account is on hold.
     */
    @get:JvmName("isOnHold")
    val isOnHold: Boolean
        get() = hasClientRole(ON_HOLD_ROLE)

    /**
     * Example: with authorizedParty "web" and resourceAccess {"web": ["on_hold"]}, a check for
     * "on_hold" returns true; roles listed under another key don't count.
     */
    fun hasClientRole(role: String): Boolean {
        return resourceAccess?.containsKey(authorizedParty) == true &&
            resourceAccess[authorizedParty]?.roles?.contains(role) == true
    }

    fun hasRealmRole(role: String): Boolean {
        return realmAccess?.roles?.contains(role) == true
    }

    data class RoleList(
        @SerializedName("roles") val roles: List<String>?,
    ) : Serializable

    companion object {
        private const val ON_HOLD_ROLE = "on_hold"
    }
}
