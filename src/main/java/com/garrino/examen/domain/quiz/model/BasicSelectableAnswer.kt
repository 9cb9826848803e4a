/*
 * A selectable answer with an optional image URL; the constructor's isValid becomes
 * Answer.isCorrect.
 */
package com.garrino.examen.domain.quiz.model

class BasicSelectableAnswer(
    text: String,
    isValid: Boolean,
    override val id: String,
    override val isSelected: Boolean,
    val imageUrl: String?,
) : Answer(text, isValid), SelectableAnswer
