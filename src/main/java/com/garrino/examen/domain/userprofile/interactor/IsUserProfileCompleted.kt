/*
 * Asks the profile repository whether the profile for the given exam type is completed, as a
 * suspending call.
 */
package com.garrino.examen.domain.userprofile.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.userprofile.repository.UserProfileRepository

class IsUserProfileCompleted(private val userRepository: UserProfileRepository) {
    suspend fun execute(examType : ExamType): Boolean =
        userRepository.isUserProfileCompleted(examType)
}
