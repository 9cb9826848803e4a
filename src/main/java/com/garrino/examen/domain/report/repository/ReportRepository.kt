/*
 * Suspending contract for reporting an exercise or a lesson and for fetching the reasons a report
 * can cite.
 */
package com.garrino.examen.domain.report.repository

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.report.ReportContentReason

interface ReportRepository {
    /**
     * In both report methods only userSsoId and userComment may be null; every other argument is
     * required.
     */
    suspend fun reportExercise(
        examType: ExamType,
        userSsoId: String?,
        reasonId: String,
        quizId: String,
        quizName: String,
        exerciseId: String,
        userComment: String?
    )

    suspend fun reportLesson(
        examType: ExamType,
        userSsoId: String?,
        reasonId: String,
        lessonId: String,
        lessonName: String,
        userComment: String?
    )

    suspend fun getReasonList(): List<ReportContentReason>
}
