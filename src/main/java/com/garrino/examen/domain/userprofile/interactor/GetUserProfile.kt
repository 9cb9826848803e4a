/*
 * Loads the profile for one exam type from the profile repository; a null result means the
 * repository returned none for that exam.
 */
package com.garrino.examen.domain.userprofile.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.userprofile.model.UserProfile
import com.garrino.examen.domain.userprofile.repository.UserProfileRepository

class GetUserProfile(private val userRepository: UserProfileRepository) {
    suspend fun execute(examType : ExamType): UserProfile? =
        userRepository.getUserProfile(examType)
}
