/*
 * Reads and deletes custom-quiz question scores in the shared question score table, where one
 * column holds the custom quiz id and another the question id. Rows for the same question may
 * repeat, so reads sort by creation time, newest first, and the first row returned stands for the
 * current score.
 */
package com.garrino.userlearningdatastorage.dao.questionscore

import androidx.room.Dao
import androidx.room.Query
import com.garrino.userlearningdatastorage.entities.QuestionScoreDb
import com.garrino.userlearningdatastorage.entities.QuestionScoreDb.Companion.CREATED_AT
import com.garrino.userlearningdatastorage.entities.QuestionScoreDb.Companion.QUESTION_ID
import com.garrino.userlearningdatastorage.entities.QuestionScoreDb.Companion.SCORE
import com.garrino.userlearningdatastorage.entities.QuestionScoreDb.Companion.SECTION_ID
import com.garrino.userlearningdatastorage.entities.QuestionScoreDb.Companion.TABLE
import com.garrino.userlearningdatastorage.entities.QuestionScoreDb.Companion.T_QUESTION_ID

@Dao
interface CustomQuestionScoreDao {
    /**
     * LIMIT 1 after the DESC sort yields the latest row for the question, or null when it has
     * never been scored.
     */
    @Query(
        "SELECT * " +
                "FROM $TABLE " +
                "WHERE ${SECTION_ID} = :sectionId " +
                "AND ${QUESTION_ID} = :customQuizId " +
                "AND ${T_QUESTION_ID} = :questionId " +
                "ORDER BY ${CREATED_AT} DESC " +
                "LIMIT 1"
    )
    fun getScore(sectionId: Int, customQuizId: String, questionId: String): QuestionScoreDb?

    @Query("SELECT ${SCORE} FROM $TABLE WHERE ${SECTION_ID} = :sectionId AND ${QUESTION_ID} = :customQuizId ORDER BY ${CREATED_AT} DESC")
    fun getCurrentScore(sectionId: Int, customQuizId: String): Float

    /**
     * Clears every question score of the quiz in the section, whatever the question id.
     */
    @Query("DELETE FROM $TABLE WHERE ${SECTION_ID} = :sectionId AND ${QUESTION_ID} = :customQuizId")
    fun deleteScores(sectionId: Int, customQuizId: String)
}
