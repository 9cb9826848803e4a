/*
 * Keeps standard quiz progress rows and counts the quizzes in a given status. Both counts look
 * only at the row with the greatest current question id per quiz, so each quiz is judged by that
 * row alone.
 */
package com.garrino.userlearningdatastorage.dao.quizstatus

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.garrino.userlearningdatastorage.ContentStatus
import com.garrino.userlearningdatastorage.entities.StandardQuizStatusDb
import com.garrino.userlearningdatastorage.entities.StandardQuizStatusDb.Companion.CURRENT_QUESTION_ID
import com.garrino.userlearningdatastorage.entities.StandardQuizStatusDb.Companion.QUIZ_ID
import com.garrino.userlearningdatastorage.entities.StandardQuizStatusDb.Companion.SECTION_ID
import com.garrino.userlearningdatastorage.entities.StandardQuizStatusDb.Companion.STATUS
import com.garrino.userlearningdatastorage.entities.StandardQuizStatusDb.Companion.TABLE

@Dao
interface StandardQuizStatusDao {
    /**
     * Caller-built query; its columns must match the status entity.
     */
    @RawQuery
    fun rawQuery(query: SupportSQLiteQuery): List<StandardQuizStatusDb>

    /**
     * Inserts the row, replacing an existing row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateQuizStatus(standardQuizStatus: StandardQuizStatusDb)

    /**
     * Sorted by current question id, descending; Room keeps the first row, or returns null when
     * none is stored.
     */
    @Query("SELECT * FROM $TABLE where $SECTION_ID = :sectionId and $QUIZ_ID = :standardQuizId order by $CURRENT_QUESTION_ID desc")
    fun getQuizStatus(sectionId: Int, standardQuizId: String): StandardQuizStatusDb?

    @Insert
    fun insertAllQuizStatus(standardQuizStatusList: List<StandardQuizStatusDb>)

    /**
     * Only the row holding the highest current question id per quiz in the section is compared with
     * status. Each quiz is counted once, however many rows the self join matches.
     */
    @Query("SELECT COUNT(DISTINCT $TABLE.$QUIZ_ID) " +
            "FROM $TABLE " +
            "INNER JOIN $TABLE sub ON $TABLE.$QUIZ_ID = sub.$QUIZ_ID " +
            "WHERE $TABLE.$SECTION_ID = :sectionId AND $TABLE.$STATUS = :status " +
            "AND $TABLE.$CURRENT_QUESTION_ID = (SELECT MAX($CURRENT_QUESTION_ID) FROM $TABLE WHERE sub.$QUIZ_ID = $TABLE.$QUIZ_ID AND $TABLE.$SECTION_ID = :sectionId)")
    /**
     * Inside the correlated subquery the bare table name refers to the inner scan, so MAX runs
     * over the joined quiz's rows in the section. Example: a quiz with rows at current question
     * ids a (status X) and b (status Y) has b as its maximum, so it counts for Y and not for X.
     */
    fun getNbQuizWithStatus(sectionId: Int, status: ContentStatus) : Int

    @Query("SELECT COUNT(DISTINCT $TABLE.$QUIZ_ID) FROM $TABLE " +
            "INNER JOIN $TABLE sub ON $TABLE.$QUIZ_ID = sub.$QUIZ_ID " +
            "WHERE $TABLE.$QUIZ_ID in (:quizIdList) AND $TABLE.$SECTION_ID = :sectionId AND $TABLE.$STATUS = :status " +
            "AND $TABLE.$CURRENT_QUESTION_ID = (SELECT MAX($CURRENT_QUESTION_ID) FROM $TABLE WHERE sub.$QUIZ_ID = $TABLE.$QUIZ_ID AND $TABLE.$SECTION_ID = :sectionId)")
    /**
     * Same count limited to quizIdList; an empty list matches no quiz and gives 0.
     */
    fun getNbQuizWithStatus(sectionId: Int, quizIdList: List<String>, status: ContentStatus) : Int
}
