/*
 * Sealed marker for free-text answers, exposing only the isUserAnswer flag.
 */
package com.garrino.examen.domain.quiz.model

sealed interface FreeTextAnswer {

    val isUserAnswer: Boolean

}
