/*
 * One FAQ entry: a question label, its answer and a category name.
 */
package com.garrino.examen.domain.faq

data class FaqQuestion(
    val label : String,
    val answer : String,
    val category : String
)
