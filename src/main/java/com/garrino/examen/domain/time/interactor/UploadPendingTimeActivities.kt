/*
 * Uploads the time activities still pending for an exam type, for the current user.
 */
package com.garrino.examen.domain.time.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.time.repository.TimeRepository
import com.garrino.examen.domain.user.UserRepository

class UploadPendingTimeActivities(
    private val timeRepository: TimeRepository,
    private val userRepository: UserRepository
) {

    suspend fun execute(examType: ExamType) {
        // With no user SSO id, nothing is uploaded and the method simply returns.
        userRepository.getUserSsoId()?.let {
            timeRepository.uploadPendingActivities(
                examType = examType,
                userSsoId = it
            )
        }
    }
}
