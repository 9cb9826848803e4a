/*
 * Holds a user's email together with a premium flag.
 */
package com.garrino.examen.domain.user.model

data class User(
    val email: String,
    val isPremium: Boolean,
)
