/*
 * Chooses whether the flow signs in an existing user or registers a new one.
 */
package com.garrino.api.digiAuth

/**
 * The screen EmailFragment opens on; it travels as a Serializable argument.
 */
enum class AuthType {
    SIGN_IN,
    REGISTER
}
