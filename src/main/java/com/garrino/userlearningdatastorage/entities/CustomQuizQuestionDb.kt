/*
 * Room entity linking a custom quiz in a section to one of its questions.
 */
package com.garrino.userlearningdatastorage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The three-column key forbids listing a question twice in the same quiz and section.
 */
@Entity(
    tableName = CustomQuizQuestionDb.TABLE,
    primaryKeys = [
        CustomQuizQuestionDb.SECTION_ID,
        CustomQuizQuestionDb.CUSTOM_QUIZ_ID,
        CustomQuizQuestionDb.QUESTION_ID
    ]
)
data class CustomQuizQuestionDb(
    @ColumnInfo(name = SECTION_ID)
    val sectionId: Int,

    @ColumnInfo(name = CUSTOM_QUIZ_ID)
    val customQuizId: String,

    @ColumnInfo(name = QUESTION_ID)
    val questionId: String
) {

    companion object {
        /**
         * This table name and its quiz and question column names appear as literals in the
         * failed-exercise query, so a rename must update that query too.
         */
        const val TABLE = "custom_quiz_question"
        const val SECTION_ID = "section_id"
        const val CUSTOM_QUIZ_ID = "custom_quiz_id"
        const val QUESTION_ID = "question_id"
    }
}
