/*
 * Holds the fields needed to open a quiz and implements java.io.Serializable. The companion object
 * builds it from either a QuizShort or a FailedQuiz, and any field left out takes its default.
 */
package com.garrino.examen.quiz

import com.garrino.examen.domain.quiz.model.FailedQuiz
import com.garrino.examen.domain.quiz.model.QuizShort
import com.garrino.examen.domain.quiz.model.QuizStatus

import java.io.Serializable

data class QuizOpeningModel(
    val id:String,
    val name: String,
    val isPremiumAccess: Boolean,
    val status : QuizStatus = QuizStatus.READY,
    val hasUserAnswers : Boolean = false,
    val categoryId : String? = null,
    val currentExerciseId: String? = null
) : Serializable{

    companion object {
        /**
         * Arguments are positional and must keep the constructor's order, because several
         * neighbouring parameters share a type.
         */
        fun fromQuizShort(quizShort: QuizShort) = with(quizShort) {
            QuizOpeningModel(
                id,
                name,
                isPremiumAccess,
                status,
                hasUserAnswers,
                categoryId,
                currentExerciseId
            )
        }

        /**
         * Copies the same fields as fromQuizShort except categoryId, which stays null because only
         * currentExerciseId is passed by name.
         */
        fun fromFailedQuiz(quiz: FailedQuiz) = with(quiz) {
            QuizOpeningModel(
                id,
                name,
                isPremiumAccess,
                status,
                hasUserAnswers,
                currentExerciseId = currentExerciseId
            )
        }
    }
}
