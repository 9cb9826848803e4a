/*
 * An exercise groups questions typed Question<Answer>, so one list can hold any answer subtype,
 * alongside optional text, image, explanation and a nullable userScore.
 */
package com.garrino.examen.domain.quiz.model

import java.io.Serializable

data class Exercise(
    val id: String,
    val text: String?,
    val imageId : String?,
    val imageUrl : String?,
    val questionList: List<Question<Answer>>,
    val explanation: String?,
    val maxScore: Int,
    val hasLatex: Boolean,
    val userScore: Float?,
) : Serializable
