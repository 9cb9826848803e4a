/*
 * Follows the same flow as ReportExercise, but for lessons: it fetches the user's SSO id, then
 * forwards it with the lesson details to ReportRepository.reportLesson.
 */
package com.garrino.examen.domain.report.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.report.repository.ReportRepository
import com.garrino.examen.domain.user.UserRepository

class ReportLesson(
    private val reportRepository: ReportRepository,
    private val userRepository: UserRepository
) {

    suspend fun execute(examType: ExamType, reasonId: String, lessonId: String, lessonName: String, userComment: String?) {
        val userSsoId = userRepository.getUserSsoId()
        // userComment passes through as given, including null.
        reportRepository.reportLesson(examType, userSsoId, reasonId, lessonId, lessonName, userComment)
    }

}
