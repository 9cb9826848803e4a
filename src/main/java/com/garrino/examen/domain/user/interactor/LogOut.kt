/*
 * Delegates logout to the user repository as a plain, non-suspending call.
 */
package com.garrino.examen.domain.user.interactor

import com.garrino.examen.domain.user.UserRepository

class LogOut(private val userRepository: UserRepository) {
    fun execute() =
        userRepository.logOut()
}
