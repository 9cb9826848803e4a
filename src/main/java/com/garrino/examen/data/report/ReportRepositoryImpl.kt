/*
 * Fetches the list of report reasons and sends content reports for quiz exercises and lessons
 * through the GraphQL service, running each call on the IO dispatcher. Both report methods build
 * the same ReportInput shape. They differ in content type and in whether the exercise id is sent
 * as the question id. Nullable arguments become present values only when non-null and are
 * otherwise left absent.
 */
package com.garrino.examen.data.report

import com.apollographql.apollo3.api.Optional.Absent
import com.apollographql.apollo3.api.Optional.Companion.presentIfNotNull
import com.garrino.examen.data.GraphQLService
import com.garrino.examen.data.type.ReportContentType
import com.garrino.examen.data.type.ReportInput
import com.garrino.examen.data.type.ReportPlatform
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.report.ReportContentReason
import com.garrino.examen.domain.report.repository.ReportRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportRepositoryImpl(
    private val service: GraphQLService
) : ReportRepository {

    /**
     * Runs on Dispatchers.IO, and each remaining entity maps its slug to the reason id and its
     * label to the display text.
     */
    override suspend fun getReasonList(): List<ReportContentReason> = withContext(Dispatchers.IO) {
        // Reasons without a label are skipped
        service.getReportReasonList().mapNotNull { entity ->
            entity.label?.let { label -> ReportContentReason(entity.slug, label) }
        }
    }

    override suspend fun reportExercise(
        examType: ExamType,
        userSsoId: String?,
        reasonId: String,
        quizId: String,
        quizName: String,
        exerciseId: String,
        userComment: String?
    ): Unit = withContext(Dispatchers.IO) {
        // The exercise is identified through questionId while questionNumber stays absent, and
        // quizId and quizName describe the enclosing quiz as the reported content.
        val reportInput = ReportInput(
            client = examType.id,
            reporterSsoId = presentIfNotNull(userSsoId),
            platform = ReportPlatform.android,
            contentId = quizId,
            contentTitle = quizName,
            contentType = ReportContentType.quiz,
            questionNumber = Absent,
            questionId = presentIfNotNull(exerciseId),
            reasonSlug = reasonId,
            comment = presentIfNotNull(userComment)
        )

        // The service result is discarded and the function returns Unit, so an exception thrown by
        // reportContent reaches the caller.
        service.reportContent(reportInput)
    }

    override suspend fun reportLesson(
        examType: ExamType,
        userSsoId: String?,
        reasonId: String,
        lessonId: String,
        lessonName: String,
        userComment: String?
    ): Unit = withContext(Dispatchers.IO) {
        // A lesson report sends neither a question number nor a question id, and a null userSsoId
        // or userComment leaves that field absent rather than null.
        val reportInput = ReportInput(
            client = examType.id,
            reporterSsoId = presentIfNotNull(userSsoId),
            platform = ReportPlatform.android,
            contentId = lessonId,
            contentTitle = lessonName,
            contentType = ReportContentType.lesson,
            questionNumber = Absent,
            questionId = Absent,
            reasonSlug = reasonId,
            comment = presentIfNotNull(userComment)
        )

        service.reportContent(reportInput)
    }
}
