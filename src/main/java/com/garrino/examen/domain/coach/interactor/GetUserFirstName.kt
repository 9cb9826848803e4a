/*
 * Reads the user's first name from UserProfileRepository for an ExamType; it never touches
 * CoachRepository.
 */
package com.garrino.examen.domain.coach.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.userprofile.repository.UserProfileRepository

class GetUserFirstName(private val profileRepository: UserProfileRepository) {

    suspend fun execute(examType: ExamType) = profileRepository.getUserFirstName(examType)
}
