/*
 * Room entity holding one progress row per standard quiz, keyed by the quiz's string id. Each row
 * stores the quiz's section and content status, and may also store the current question and a
 * timer value in milliseconds. Column names live in the companion object so that queries can reuse
 * them.
 */
package com.garrino.userlearningdatastorage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garrino.userlearningdatastorage.ContentStatus

@Entity(tableName = StandardQuizStatusDb.TABLE)
data class StandardQuizStatusDb(
    @PrimaryKey
    @ColumnInfo(name = STANDARD_QUIZ_ID)
    val standardQuizId: String,

    @ColumnInfo(name = SECTION_ID)
    val sectionId: Int,

    @ColumnInfo(name = STATUS)
    val status: ContentStatus,

    @ColumnInfo(name = CURRENT_QUESTION_ID)
    val currentQuestionId: String? = null,

    @ColumnInfo(name = CURRENT_TIMER_VALUE_IN_MS)
    val currentTimerValueInMs: Long? = null
) {
    companion object {
        const val TABLE = "standard_quiz_status"
        const val STANDARD_QUIZ_ID = "standard_quiz_id"
        /**
         * QUIZ_ID names the same column as STANDARD_QUIZ_ID, so queries written with either
         * constant refer to the same data.
         */
        const val QUIZ_ID = STANDARD_QUIZ_ID
        const val SECTION_ID = "section_id"
        const val STATUS = "status"
        const val CURRENT_QUESTION_ID = "current_question_id"
        const val CURRENT_TIMER_VALUE_IN_MS = "current_timer_value_in_ms"
    }
}
