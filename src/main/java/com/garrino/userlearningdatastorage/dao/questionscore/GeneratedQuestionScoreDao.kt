/*
 * Works like the custom variant, for generated quizzes: question scores in the shared table are
 * read and deleted by section plus generated quiz id, with the quiz id in the quiz-level column
 * and the question in its own column. Reads sort newest first, since one question can hold several
 * rows.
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
interface GeneratedQuestionScoreDao {
    /**
     * Returns the single newest row for one question of one generated quiz, or null when none
     * matches.
     */
    @Query(
        "SELECT * " +
                "FROM $TABLE " +
                "WHERE ${SECTION_ID} = :sectionId " +
                "AND ${QUESTION_ID} = :generatedQuizId " +
                "AND ${T_QUESTION_ID} = :questionId " +
                "ORDER BY ${CREATED_AT} DESC " +
                "LIMIT 1"
    )
    fun getScore(sectionId: Int, generatedQuizId: String, questionId: String): QuestionScoreDb?

    @Query("SELECT ${SCORE} FROM $TABLE WHERE ${SECTION_ID} = :sectionId AND ${QUESTION_ID} = :generatedQuizId ORDER BY ${CREATED_AT} DESC")
    fun getCurrentScore(sectionId: Int, generatedQuizId: String): Float

    /**
     * Wipes all question scores of the quiz in the section at once, not those of one question.
     */
    @Query("DELETE FROM $TABLE WHERE ${SECTION_ID} = :sectionId AND ${QUESTION_ID} = :generatedQuizId")
    fun deleteScores(sectionId: Int, generatedQuizId: String)
}
