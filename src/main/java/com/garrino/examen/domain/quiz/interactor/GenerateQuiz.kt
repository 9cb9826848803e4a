/*
 * Asks the repository to build a quiz of the given type from the given config and returns it; it
 * adds no logic of its own.
 */
package com.garrino.examen.domain.quiz.interactor

import com.garrino.examen.domain.quiz.model.GeneratedQuizConfig
import com.garrino.examen.domain.quiz.model.Quiz
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.domain.quiz.repository.QuizRepository

class GenerateQuiz(private val quizRepository: QuizRepository) {
    suspend fun execute(quizType: QuizType, generatedQuizConfig: GeneratedQuizConfig): Quiz = quizRepository.generateQuiz(quizType, generatedQuizConfig)
}
