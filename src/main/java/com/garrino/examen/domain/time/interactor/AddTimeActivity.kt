/*
 * Records one timed activity for an exam type, tagged with the current user's SSO id, in the time
 * repository.
 */
package com.garrino.examen.domain.time.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.time.model.TimeActivity
import com.garrino.examen.domain.time.repository.TimeRepository
import com.garrino.examen.domain.user.UserRepository

class AddTimeActivity(
    private val timeRepository: TimeRepository,
    private val userRepository: UserRepository
) {

    suspend fun execute(
        examType: ExamType,
        activity: TimeActivity
    ) {
        timeRepository.addActivity(
            examType = examType,
            userSsoId = userRepository.getUserSsoId(),
            activity = activity
        )
    }
}
