/*
 * Deletes one quiz's stored media through the repository, passing the question image width and
 * height in pixels unchanged.
 */
package com.garrino.examen.domain.offline

import com.garrino.examen.domain.quiz.repository.QuizRepository

class DeleteQuizMedia(
    private val quizRepository: QuizRepository,
) {
    suspend fun execute(quizId: String, questionImageWidthInPx: Int, questionImageHeightInPx: Int) {
        quizRepository.deleteQuizMedia(quizId, questionImageWidthInPx, questionImageHeightInPx)
    }
}
