/*
 * Reports connection state straight from the repository, without suspending a coroutine.
 */
package com.garrino.examen.domain.user.interactor

import com.garrino.examen.domain.user.UserRepository

class IsConnected(private val userRepository: UserRepository) {
    fun execute(): Boolean =
        userRepository.isConnected()
}
