/*
 * Room entity storing the status of one custom quiz in one section, with an optional current
 * question id.
 */
package com.garrino.userlearningdatastorage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.garrino.userlearningdatastorage.ContentStatus

/**
 * One row per quiz and section; the status DAO's REPLACE insert relies on this key to overwrite a
 * row rather than add one.
 */
@Entity(
    tableName = CustomQuizStatusDb.TABLE,
    primaryKeys = [
        CustomQuizStatusDb.CUSTOM_QUIZ_ID,
        CustomQuizStatusDb.SECTION_ID
    ]
)
data class CustomQuizStatusDb(
    @ColumnInfo(name = CUSTOM_QUIZ_ID)
    val customQuizId: String,

    @ColumnInfo(name = SECTION_ID)
    val sectionId: Int,

    @ColumnInfo(name = STATUS)
    val status: ContentStatus,

    @ColumnInfo(name = CURRENT_QUESTION_ID)
    val currentQuestionId: String? = null,
) {

    companion object {
        const val TABLE = "custom_quiz_status"

        const val CUSTOM_QUIZ_ID = "custom_quiz_id"
        const val SECTION_ID = "section_id"
        const val STATUS = "status"
        const val CURRENT_QUESTION_ID = "current_question_id"
    }
}
