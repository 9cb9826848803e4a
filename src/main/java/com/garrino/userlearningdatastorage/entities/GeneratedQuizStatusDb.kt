package com.garrino.userlearningdatastorage.entities

import com.garrino.userlearningdatastorage.ContentStatus

/**
 * Stores the status of a generated quiz.
 *
 * @property generatedQuizId is the id of the generated quiz
 * @property sectionId is the id of the section
 * @property status is the status of the quiz
 * @property currentQuestionId is the id of the current question to be answered
 */
data class GeneratedQuizStatusDb(
    val generatedQuizId: String,
    val sectionId: Int,
    val status: ContentStatus,
    val currentQuestionId: String? = null
) {
    /**
     * Table and column names used for this entity; they must match the stored schema, so renaming
     * one without migrating existing data breaks queries on it.
     */
    companion object {
        const val TABLE = "generated_quiz_status"
        const val GENERATED_QUIZ_ID = "generated_quiz_id"
        const val QUIZ_ID = GENERATED_QUIZ_ID
        const val SECTION_ID = "section_id"
        const val STATUS = "status"
        const val CURRENT_QUESTION_ID = "current_question_id"
    }
}
