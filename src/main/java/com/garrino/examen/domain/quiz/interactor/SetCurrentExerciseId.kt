/*
 * Stores the given question id as the current exercise of a quiz, keyed by exam type, quiz type
 * and quiz id.
 */
package com.garrino.examen.domain.quiz.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.domain.quiz.repository.QuizRepository

class SetCurrentExerciseId(private val quizRepository: QuizRepository) {
    suspend fun execute(examType: ExamType, quizType: QuizType, quizId: String, currentQuestionId: String) {
        quizRepository.setCurrentExerciseId(examType, quizType, quizId, currentQuestionId)
    }
}
