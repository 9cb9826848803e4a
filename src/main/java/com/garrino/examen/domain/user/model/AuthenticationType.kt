/*
 * Enumerates the two authentication modes, CONNECT and REGISTER.
 */
package com.garrino.examen.domain.user.model

enum class AuthenticationType {
    CONNECT,
    REGISTER
}
