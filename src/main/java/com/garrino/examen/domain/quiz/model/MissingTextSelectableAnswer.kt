/*
 * A selectable gap-filling answer: it has an id and selection state like other selectable answers,
 * plus a placeholder.
 */
package com.garrino.examen.domain.quiz.model

class MissingTextSelectableAnswer(
    text: String,
    isValid: Boolean,
    override val id: String,
    override val isSelected: Boolean,
    private val placeholder: String,
) : Answer(text, isValid), MissingTextAnswer, SelectableAnswer {

    /**
     * Re-exposes the private placeholder under the interface's spelling placeHolder.
     */
    override val placeHolder: String
        get() = placeholder
}
