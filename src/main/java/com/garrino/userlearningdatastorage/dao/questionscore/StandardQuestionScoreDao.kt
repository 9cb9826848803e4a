/*
 * Question scores of standard quizzes, keyed by section, standard quiz id and question id in the
 * shared table; reads return the newest row, and deletes clear either a whole quiz or chosen
 * questions of it.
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
interface StandardQuestionScoreDao {
    /**
     * Room maps only the first row to the nullable result, so the DESC order plus LIMIT 1 yields
     * the latest row, or null.
     */
    @Query(
        "SELECT * " +
                "FROM $TABLE " +
                "WHERE ${SECTION_ID} = :sectionId " +
                "AND ${QUESTION_ID} = :standardQuizId " +
                "AND ${T_QUESTION_ID} = :questionId " +
                "ORDER BY ${CREATED_AT} DESC " +
                "LIMIT 1"
    )
    fun getScore(sectionId: Int, standardQuizId: String, questionId: String): QuestionScoreDb?

    @Query("SELECT ${SCORE} FROM $TABLE WHERE ${SECTION_ID} = :sectionId AND ${QUESTION_ID} = :standardQuizId ORDER BY ${CREATED_AT} DESC")
    fun getCurrentScore(sectionId: Int, standardQuizId: String): Float

    @Query("DELETE FROM $TABLE WHERE ${SECTION_ID} = :sectionId AND ${QUESTION_ID} = :standardQuizId")
    fun deleteScores(sectionId: Int, standardQuizId: String)

    /**
     * Leaves the quiz's other questions alone; an empty list matches nothing, so nothing is
     * deleted.
     */
    @Query("DELETE FROM $TABLE WHERE ${SECTION_ID} = :sectionId AND ${QUESTION_ID} = :standardQuizId AND ${T_QUESTION_ID} in (:questionIdList)")
    fun deleteScores(sectionId: Int, standardQuizId: String, questionIdList: List<String>)
}
