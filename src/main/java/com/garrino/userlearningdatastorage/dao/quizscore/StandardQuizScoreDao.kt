/*
 * Reads standard-quiz scores from the shared quiz score table. Besides per-quiz and time-bounded
 * lists, two queries pick the quizzes behind the section's four newest score rows and return their
 * rows oldest first, the second keeping only scores under the pass threshold constant.
 */
package com.garrino.userlearningdatastorage.dao.quizscore

import androidx.room.Dao
import androidx.room.Query
import com.garrino.userlearningdatastorage.entities.QuizScoreDb
import com.garrino.userlearningdatastorage.entities.QuizScoreDb.Companion.CREATED_AT
import com.garrino.userlearningdatastorage.entities.QuizScoreDb.Companion.NINETY_PERCENT
import com.garrino.userlearningdatastorage.entities.QuizScoreDb.Companion.QUIZ_ID
import com.garrino.userlearningdatastorage.entities.QuizScoreDb.Companion.SCORE
import com.garrino.userlearningdatastorage.entities.QuizScoreDb.Companion.SECTION_ID
import com.garrino.userlearningdatastorage.entities.QuizScoreDb.Companion.TABLE

@Dao
interface StandardQuizScoreDao {
    @Query("SELECT * FROM $TABLE where $SECTION_ID = :sectionId and $QUIZ_ID = :standardQuizId order by $CREATED_AT DESC")
    fun getQuizScoreList(sectionId: Int, standardQuizId: String): MutableList<QuizScoreDb>

    /**
     * An empty id list matches nothing and yields an empty list.
     */
    @Query("SELECT * FROM $TABLE where $SECTION_ID = :sectionId and $QUIZ_ID in (:standardQuizIdList) order by $CREATED_AT DESC")
    fun getQuizScoreList(sectionId: Int, standardQuizIdList: MutableList<String>): MutableList<QuizScoreDb>

    @Query("SELECT * FROM $TABLE where $SECTION_ID = :sectionId and $QUIZ_ID = :standardQuizId order by $CREATED_AT DESC")
    fun getQuizLastScore(sectionId: Int, standardQuizId: String): QuizScoreDb?

    @Query("SELECT * FROM $TABLE where $SECTION_ID = :sectionId and $CREATED_AT >= :minCreatedAt order by $CREATED_AT DESC")
    fun getAllQuizScoreList(sectionId: Int, minCreatedAt: Long): List<QuizScoreDb>

    /**
     * The subquery takes the quiz ids of the four newest rows, which may name fewer than four
     * quizzes; the outer query returns every row of those quizzes, not one per quiz. Newest rows
     * for quizzes A, A, B, C give all rows of A, B and C.
     */
    @Query("SELECT * FROM $TABLE where $SECTION_ID = :sectionId and $QUIZ_ID in ( select $QUIZ_ID from $TABLE where $SECTION_ID = :sectionId order by $CREATED_AT DESC LIMIT 4 ) order by $CREATED_AT ASC")
    fun getLastScoreForEachQuiz(sectionId: Int): List<QuizScoreDb>

    @Query("SELECT * FROM $TABLE where $SECTION_ID = :sectionId and $QUIZ_ID in ( " +
            "select $QUIZ_ID from $TABLE where $SECTION_ID = :sectionId order by $CREATED_AT DESC LIMIT 4 ) and $SCORE < $NINETY_PERCENT order by $CREATED_AT ASC")
    /**
     * The score filter applies only to the returned rows; quizzes are still chosen by their newest
     * rows, whatever those scored.
     */
    fun getLastScoreForEachQuizIfFailed(sectionId: Int): List<QuizScoreDb>
}
