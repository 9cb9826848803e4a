/*
 * A question with a type tag and an answer list bounded by T. Exercise uses T = Answer, so a list
 * may mix subtypes.
 */
package com.garrino.examen.domain.quiz.model

import java.io.Serializable

data class Question<T : Answer>(
    val id: String,
    val type: Type,
    val text: String,
    val answerList: List<T>,
    val maxScore: Int,
) : Serializable {

    /**
     * Nothing here ties type to the answer classes in answerList, so callers must keep them
     * consistent.
     */
    enum class Type {
        SELECTABLE_SINGLE_ANSWER,
        SELECTABLE_MULTIPLE_ANSWER,
        MISSING_TEXT_FREE_TEXT,
        MISSING_TEXT_SELECTABLE_SINGLE_ANSWER,
        MISSING_TEXT_SELECTABLE_MULTIPLE_ANSWER
    }
}
