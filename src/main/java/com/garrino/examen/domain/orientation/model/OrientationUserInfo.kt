/*
 * Plain value holder for a user's name, postal code, phone and email.
 */
package com.garrino.examen.domain.orientation.model

data class OrientationUserInfo(
    val lastName: String,
    val firstName: String,
    val zipCode: String,
    val phone: String,
    val email: String
)
