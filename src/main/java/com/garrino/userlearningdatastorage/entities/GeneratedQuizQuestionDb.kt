/*
 * Room entity with one row per question of a generated quiz in a section.
 */
package com.garrino.userlearningdatastorage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key of section, quiz and question rejects duplicate questions within one quiz.
 */
@Entity(
    tableName = GeneratedQuizQuestionDb.TABLE,
    primaryKeys = [
        GeneratedQuizQuestionDb.SECTION_ID,
        GeneratedQuizQuestionDb.GENERATED_QUIZ_ID,
        GeneratedQuizQuestionDb.QUESTION_ID
    ]
)
data class GeneratedQuizQuestionDb(
    @ColumnInfo(name = SECTION_ID)
    val sectionId: Int,

    @ColumnInfo(name = GENERATED_QUIZ_ID)
    val generatedQuizId: String,

    @ColumnInfo(name = QUESTION_ID)
    val questionId: String
) {

    companion object {
        /**
         * This table name and its generated quiz and question column names are written as literals
         * in the failed-exercise join, so a rename must be mirrored there.
         */
        const val TABLE = "generated_quiz_question"
        const val SECTION_ID = "section_id"
        const val GENERATED_QUIZ_ID = "generated_quiz_id"
        const val QUESTION_ID = "question_id"
    }
}
