/*
 * A gap-filling answer entered as free text, combining the placeholder with the isUserAnswer flag.
 */
package com.garrino.examen.domain.quiz.model

class MissingTextFreeTextAnswer(
    text: String,
    isValid: Boolean,
    private val placeholder: String,
    override val isUserAnswer: Boolean,
) : Answer(text, isValid), MissingTextAnswer, FreeTextAnswer {

    /**
     * Re-exposes the private placeholder under the interface's spelling placeHolder.
     */
    override val placeHolder: String
        get() = placeholder
}
