/*
 * Sealed base for every quiz answer, carrying its text and whether it counts as correct.
 */
package com.garrino.examen.domain.quiz.model

import java.io.Serializable

sealed class Answer(
    val text: String,
    val isCorrect: Boolean,
) : Serializable
