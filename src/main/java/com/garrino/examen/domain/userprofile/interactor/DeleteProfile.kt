/*
 * Deletes the stored user profile through the profile repository, suspending until done.
 */
package com.garrino.examen.domain.userprofile.interactor

import com.garrino.examen.domain.userprofile.repository.UserProfileRepository

class DeleteProfile(private val userRepository: UserProfileRepository) {
    suspend fun execute() {
        userRepository.deleteProfile()
    }
}
