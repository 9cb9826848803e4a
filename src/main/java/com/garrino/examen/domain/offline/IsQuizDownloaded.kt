/*
 * Asks the repository whether the quiz with the given id has been downloaded.
 */
package com.garrino.examen.domain.offline

import com.garrino.examen.domain.quiz.repository.QuizRepository

class IsQuizDownloaded(
    private val quizRepository: QuizRepository,
) {
    suspend fun execute(quizId: String): Boolean {
        return quizRepository.isQuizDownloaded(quizId)
    }
}
