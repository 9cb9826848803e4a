/*
 * Sealed marker for gap-filling answers, each exposing its placeholder string.
 */
package com.garrino.examen.domain.quiz.model

sealed interface MissingTextAnswer {

    val placeHolder: String
}
