/*
 * Marks a quiz as done through the repository, passing along its maximum score and success score
 * unchanged.
 */
package com.garrino.examen.domain.quiz.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.domain.quiz.repository.QuizRepository

class SetQuizDone(private val quizRepository: QuizRepository) {
    suspend fun execute(examType: ExamType, quizType: QuizType, quizId: String, maxScore: Int, successScore: Int) {
        quizRepository.setQuizDone(examType, quizType, quizId, maxScore, successScore)
    }
}
