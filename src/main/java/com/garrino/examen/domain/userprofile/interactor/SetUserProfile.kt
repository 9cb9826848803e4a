/*
 * Saves a profile for one exam type through the profile repository; GetUserProfile reads a profile
 * back by the same exam type.
 */
package com.garrino.examen.domain.userprofile.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.userprofile.model.UserProfile
import com.garrino.examen.domain.userprofile.repository.UserProfileRepository

class SetUserProfile(private val userRepository: UserProfileRepository) {
    suspend fun execute(examType : ExamType, profile : UserProfile) {
        userRepository.setUserProfile(examType, profile)
    }
}
