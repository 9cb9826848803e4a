/*
 * Declares suspend operations to read, store and check completion of a user profile per ExamType,
 * fetch the first name, and delete the profile.
 */
package com.garrino.examen.domain.userprofile.repository

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.userprofile.model.UserProfile

interface UserProfileRepository {

    suspend fun isUserProfileCompleted(examType: ExamType): Boolean
    suspend fun getUserProfile(examType: ExamType): UserProfile
    suspend fun setUserProfile(examType: ExamType, profile: UserProfile)
    suspend fun getUserFirstName(examType: ExamType): String
    suspend fun deleteProfile()
}
