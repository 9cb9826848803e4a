/*
 * Declares a read-only contract for answers that carry a String id and a selection flag.
 */
package com.garrino.examen.domain.quiz.model

interface SelectableAnswer {
    val id: String

    val isSelected: Boolean
}
