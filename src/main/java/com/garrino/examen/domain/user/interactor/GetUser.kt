/*
 * Returns the repository's user, or null when the repository has none to give.
 */
package com.garrino.examen.domain.user.interactor

import com.garrino.examen.domain.user.UserRepository
import com.garrino.examen.domain.user.model.User

class GetUser(private val userRepository: UserRepository) {
    suspend fun execute(): User? =
        userRepository.getUser()
}
