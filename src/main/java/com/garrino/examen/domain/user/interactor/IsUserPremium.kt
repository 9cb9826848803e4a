/*
 * Asks the repository whether the user is premium, suspending until answered.
 */
package com.garrino.examen.domain.user.interactor

import com.garrino.examen.domain.user.UserRepository

class IsUserPremium(private val userRepository: UserRepository) {
    suspend fun execute(): Boolean =
        userRepository.isPremium()
}
