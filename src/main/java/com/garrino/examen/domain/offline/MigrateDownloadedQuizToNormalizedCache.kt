/*
 * Moves previously downloaded quizzes into the normalized cache through the repository, forwarding
 * a notification channel id and the question image size in pixels.
 */
package com.garrino.examen.domain.offline

import com.garrino.examen.domain.quiz.repository.QuizRepository

class MigrateDownloadedQuizToNormalizedCache(
    private val quizRepository: QuizRepository,
) {
    suspend fun execute(notificationChannelId: String, questionImageWidthInPx: Int, questionImageHeightInPx: Int) {
        quizRepository.migrateDownloadedQuizToNormalizedCache(
            notificationChannelId, questionImageWidthInPx, questionImageHeightInPx
        )
    }
}
