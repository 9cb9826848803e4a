/*
 * Defines the user roles and their string codes; two of the roles count as premium.
 */
package com.garrino.examen.domain.user.model

const val ROLE_PREMIUM = "abonne"
const val ROLE_DIGI_PASS = "digipass"
const val ROLE_ON_HOLD = "on_hold"

enum class Role {
    NONE,
    ON_HOLD,
    PREMIUM_APP,
    PREMIUM_DIGI_PASS
    ;

    /**
     * ON_HOLD and NONE both return false.
     */
    fun isPremium() =
        this == PREMIUM_APP ||
                this == PREMIUM_DIGI_PASS
}
