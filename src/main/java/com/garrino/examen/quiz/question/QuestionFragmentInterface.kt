/*
 * Declares what each question screen must do: report if it can validate, show corrections, grade
 * and save answers.
 */
package com.garrino.examen.quiz.question

import com.garrino.examen.domain.quiz.model.QuizType

interface QuestionFragmentInterface {

	fun canValidate(): Boolean
	fun displayCorrectedAnswers()
	fun isAnswerRight(): Boolean
	fun saveAnswerList(quizType: QuizType, quizId: String, exerciseId: String)
}
