/*
 * Passes the exam type, quiz type and quiz id to the repository to delete that quiz's current
 * state.
 */
package com.garrino.examen.domain.quiz.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.domain.quiz.repository.QuizRepository

class DeleteCurrentState(private val quizRepository: QuizRepository) {
    suspend fun execute(examType: ExamType, quizType: QuizType, quizId: String) {
        quizRepository.deleteCurrentState(examType, quizType, quizId)
    }
}
