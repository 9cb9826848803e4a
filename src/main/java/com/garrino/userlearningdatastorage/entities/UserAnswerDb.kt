/*
 * Room entity for one stored answer to a sub-question, keyed by an integer id that the caller
 * supplies because autoGenerate is not set. Each row records its section and may link to a
 * standard, generated or custom quiz. It can also hold a selected answer id, a placeholder or free
 * text, and all of these are nullable.
 */
package com.garrino.userlearningdatastorage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Nothing in the entity requires any of the three quiz-id columns to be set, so a row can be saved
 * with none of them or with several.
 */
@Entity(tableName = UserAnswerDb.TABLE)
data class UserAnswerDb(
    @PrimaryKey
    @ColumnInfo(name = ID)
    val generatedId: Int,

    @ColumnInfo(name = SECTION_ID)
    val sectionId: Int,

    @ColumnInfo(name = SUB_QUESTION_ID)
    val subQuestionId: String,

    @ColumnInfo(name = STANDARD_QUIZ_ID)
    val standardQuizId: String? = null,

    @ColumnInfo(name = GENERATED_QUIZ_ID)
    val generatedQuizId: String? = null,

    @ColumnInfo(name = CUSTOM_QUIZ_ID)
    val customQuizId: String? = null,

    @ColumnInfo(name = SELECTED_ANSWER_ID)
    val selectedAnswerId: String? = null,

    @ColumnInfo(name = PLACEHOLDER)
    val placeholder: String? = null,

    @ColumnInfo(name = TEXT)
    val text: String? = null
) {
    companion object {
        const val TABLE = "user_answer"
        const val ID = "id"
        const val SECTION_ID = "section_id"
        const val SUB_QUESTION_ID = "sub_question_id"
        /**
         * QUESTION_ID here and ANSWER_ID below are aliases for existing column names, not extra
         * columns.
         */
        const val QUESTION_ID = SUB_QUESTION_ID
        const val STANDARD_QUIZ_ID = "standard_quiz_id"
        const val GENERATED_QUIZ_ID = "generated_quiz_id"
        const val CUSTOM_QUIZ_ID = "custom_quiz_id"
        const val SELECTED_ANSWER_ID = "selected_answer_id"
        const val ANSWER_ID = SELECTED_ANSWER_ID
        const val PLACEHOLDER = "placeholder"
        const val TEXT = "text"
    }
}
