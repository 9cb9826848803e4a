/*
 * Starts a quiz download through the repository, forwarding the notification channel id and the
 * question image pixel size unchanged. It suspends until the repository call returns.
 */
package com.garrino.examen.domain.offline

import com.garrino.examen.domain.quiz.repository.QuizRepository

class DownloadQuiz(
    private val quizRepository: QuizRepository,
) {
    suspend fun execute(
        quizId: String,
        notificationChannelId: String,
        questionImageWidthInPx: Int,
        questionImageHeightInPx: Int
    ) {
        quizRepository.downloadQuiz(quizId, notificationChannelId, questionImageWidthInPx, questionImageHeightInPx)
    }
}
