/*
 * Loads one quiz by its id from the repository.
 */
package com.garrino.examen.domain.quiz.interactor

import com.garrino.examen.domain.quiz.model.Quiz
import com.garrino.examen.domain.quiz.repository.QuizRepository

class GetQuiz(private val quizRepository: QuizRepository) {
    suspend fun execute(quizId: String): Quiz = quizRepository.getQuiz(quizId)
}
