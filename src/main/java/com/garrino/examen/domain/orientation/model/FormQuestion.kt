/*
 * Describes a choice question, its answer options and allowed answer-count range.
 */
package com.garrino.examen.domain.orientation.model

data class FormQuestion(
    val id: String,
    val label: String,
    val minAnswerCount: Int,
    val maxAnswerCount: Int,
    val answerList: List<FormAnswer>
)
