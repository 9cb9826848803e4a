/*
 * Groups three Float score values into one immutable value with structural equality.
 */
package com.garrino.examen.domain.quiz.model

data class Score(val userScore: Float,
                 val maxScore: Float,
                 val successScore: Float)
