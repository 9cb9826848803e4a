/*
 * Reports an exercise by first fetching the user's SSO id from UserRepository, then passing it
 * with the caller's arguments to ReportRepository.reportExercise.
 */
package com.garrino.examen.domain.report.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.report.repository.ReportRepository
import com.garrino.examen.domain.user.UserRepository

class ReportExercise(
    private val reportRepository: ReportRepository,
    private val userRepository: UserRepository
) {

    suspend fun execute(
        examType: ExamType,
        reasonId: String,
        quizId: String,
        quizName: String,
        exerciseId: String,
        userComment: String?
    ) {
        // The id is fetched before reporting, so if this call throws, the report is never sent.
        val userSsoId = userRepository.getUserSsoId()
        reportRepository.reportExercise(examType, userSsoId, reasonId, quizId, quizName, exerciseId, userComment)
    }

}
