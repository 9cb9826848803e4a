/*
 * Reads custom-quiz scores from the shared quiz score table, filtered by section and custom quiz
 * id; the list and best-score reads rank by score, the last-score read by creation time.
 */
package com.garrino.userlearningdatastorage.dao.quizscore

import androidx.room.Dao
import androidx.room.Query
import com.garrino.userlearningdatastorage.entities.QuizScoreDb
import com.garrino.userlearningdatastorage.entities.QuizScoreDb.Companion.CREATED_AT
import com.garrino.userlearningdatastorage.entities.QuizScoreDb.Companion.QUIZ_ID
import com.garrino.userlearningdatastorage.entities.QuizScoreDb.Companion.SCORE
import com.garrino.userlearningdatastorage.entities.QuizScoreDb.Companion.SECTION_ID
import com.garrino.userlearningdatastorage.entities.QuizScoreDb.Companion.TABLE

@Dao
interface CustomQuizScoreDao {
    /**
     * Best score first, unlike the generated and standard lists, which go newest first.
     */
    @Query("SELECT * FROM $TABLE where $SECTION_ID = :sectionId and $QUIZ_ID = :customQuizId order by $SCORE DESC")
    fun getQuizScoreList(sectionId: Int, customQuizId: String): List<QuizScoreDb>

    /**
     * Several rows may match; Room keeps the first, which the DESC order makes the newest, or
     * returns null if none.
     */
    @Query("SELECT * FROM $TABLE where $SECTION_ID = :sectionId and $QUIZ_ID = :customQuizId order by $CREATED_AT DESC")
    fun getQuizLastScore(sectionId: Int, customQuizId: String): QuizScoreDb?

    @Query("SELECT * FROM $TABLE where $SECTION_ID = :sectionId and $QUIZ_ID = :customQuizId order by $SCORE DESC")
    fun getQuizBestScore(sectionId: Int, customQuizId: String): QuizScoreDb?
}
