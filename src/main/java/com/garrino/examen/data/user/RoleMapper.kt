/*
 * Turns a possibly null Keycloak token into one app Role; checks run top-down, so digipass wins
 * over abonne, and null or no match gives NONE.
 */
package com.garrino.examen.data.user

import com.garrino.api.auth.model.KeycloakToken
import com.garrino.examen.domain.user.model.Role

object RoleMapper {
    fun mapRole(token: KeycloakToken?) = when {
        token != null && token.hasRealmRole("digipass") -> Role.PREMIUM_DIGI_PASS
        token != null && token.hasClientRole("abonne") -> Role.PREMIUM_APP
        token != null && token.hasClientRole("on_hold") -> Role.ON_HOLD
        else -> Role.NONE
    }
}
