/*
 * Immutable, Serializable snapshot of one exercise. ExerciseModelMapper fills indexInQuiz from the
 * exercise's position in the source list and quizExerciseCount from that list's size.
 */
package com.garrino.examen.quiz.exercise

import com.garrino.examen.domain.quiz.model.Answer
import com.garrino.examen.domain.quiz.model.Question

import java.io.Serializable

data class ExerciseModel(
    val id : String,
    val text: String?,
    val imageId: String?,
    val imageUrl: String?,
    val questionList: List<Question<Answer>>,
    val explanation: String?,
    val indexInQuiz : Int,
    val quizExerciseCount : Int,
    val maxScore : Int,
    val hasLatex : Boolean,
    val userScore: Float?
) : Serializable
