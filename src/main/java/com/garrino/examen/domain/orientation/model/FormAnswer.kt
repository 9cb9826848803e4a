/*
 * Holds one answer option; its label and next question key may be null.
 */
package com.garrino.examen.domain.orientation.model

data class FormAnswer(
    val id: String,
    val label: String?,
    val isInitiallySelected: Boolean,
    val nextQuestionKey: String?
)
