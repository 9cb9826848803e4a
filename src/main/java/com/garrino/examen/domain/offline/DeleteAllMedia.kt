/*
 * Use case that hands the removal of all stored quiz media to the quiz repository.
 */
package com.garrino.examen.domain.offline

import com.garrino.examen.domain.quiz.repository.QuizRepository

class DeleteAllMedia(
    private val quizRepository: QuizRepository,
) {
    suspend fun execute() {
        quizRepository.deleteAllMedia()
    }
}
