/*
 * Reads generated-quiz scores from the shared quiz score table, newest first: all rows of one
 * quiz, the latest row, and a list capped at maxScores over several quizzes created at or after a
 * given time.
 */
package com.garrino.userlearningdatastorage.dao.quizscore

import androidx.room.Dao
import androidx.room.Query
import com.garrino.userlearningdatastorage.entities.QuizScoreDb
import com.garrino.userlearningdatastorage.entities.QuizScoreDb.Companion.CREATED_AT
import com.garrino.userlearningdatastorage.entities.QuizScoreDb.Companion.QUIZ_ID
import com.garrino.userlearningdatastorage.entities.QuizScoreDb.Companion.SECTION_ID
import com.garrino.userlearningdatastorage.entities.QuizScoreDb.Companion.TABLE

@Dao
interface GeneratedQuizScoreDao {
    /**
     * All rows for the quiz in the section; an unknown quiz yields an empty list.
     */
    @Query("SELECT * FROM $TABLE where $SECTION_ID = :sectionId and $QUIZ_ID = :generatedQuizId order by $CREATED_AT DESC")
    fun getQuizScoreList(sectionId: Int, generatedQuizId: String): List<QuizScoreDb>

    /**
     * Same query as the list above; Room keeps only the first row, so this is the newest score or
     * null.
     */
    @Query("SELECT * FROM $TABLE where $SECTION_ID = :sectionId and $QUIZ_ID = :generatedQuizId order by $CREATED_AT DESC")
    fun getQuizLastScore(sectionId: Int, generatedQuizId: String): QuizScoreDb?

    @Query("SELECT * FROM $TABLE where $SECTION_ID = :sectionId and $QUIZ_ID in (:quizIdList) and $CREATED_AT >= :minCreatedAt order by $CREATED_AT DESC LIMIT :maxScores")
    fun getAllQuizScoreList(sectionId: Int, quizIdList: List<String>, minCreatedAt: Long, maxScores: Int): List<QuizScoreDb>
}
