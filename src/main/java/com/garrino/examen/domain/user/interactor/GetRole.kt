/*
 * Returns the role reported by the user repository, suspending until it answers.
 */
package com.garrino.examen.domain.user.interactor

import com.garrino.examen.domain.user.UserRepository
import com.garrino.examen.domain.user.model.Role

class GetRole(private val userRepository: UserRepository) {
    suspend fun execute(): Role =
        userRepository.getRole()
}
