/*
 * Fetches a quiz's result for an exam type, optionally narrowed by a category id, which may be
 * null.
 */
package com.garrino.examen.domain.quiz.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.quiz.model.Quiz
import com.garrino.examen.domain.quiz.model.QuizResult
import com.garrino.examen.domain.quiz.repository.QuizRepository

class GetQuizResult(private val quizRepository: QuizRepository) {
    suspend fun execute(examType: ExamType, quiz: Quiz, categoryId: String?): QuizResult = quizRepository.getQuizResult(examType, quiz, categoryId)
}
