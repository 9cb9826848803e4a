/*
 * Saves and reads the progress status of custom quizzes, one row per quiz and section given the
 * entity key; single rows are replaced or updated, and lists are inserted in bulk.
 */
package com.garrino.userlearningdatastorage.dao.quizstatus

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.garrino.userlearningdatastorage.entities.CustomQuizStatusDb
import com.garrino.userlearningdatastorage.entities.CustomQuizStatusDb.Companion.CURRENT_QUESTION_ID
import com.garrino.userlearningdatastorage.entities.CustomQuizStatusDb.Companion.CUSTOM_QUIZ_ID
import com.garrino.userlearningdatastorage.entities.CustomQuizStatusDb.Companion.SECTION_ID
import com.garrino.userlearningdatastorage.entities.CustomQuizStatusDb.Companion.TABLE

@Dao
interface CustomQuizStatusDao {
    @RawQuery
    fun rawQuery(query: SupportSQLiteQuery): List<CustomQuizStatusDb>

    /**
     * REPLACE: a status saved again for the same quiz and section overwrites the stored one, as
     * saving progress and the bookmark sync do.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertQuizStatus(customQuizStatus: CustomQuizStatusDb)

    /**
     * Matches the stored row by quiz and section; if none exists, nothing is written.
     */
    @Update
    fun updateQuizStatus(customQuizStatus: CustomQuizStatusDb)

    /**
     * The key allows one row per quiz and section, so the sort has at most one row to order; null
     * when no status is stored.
     */
    @Query("SELECT * FROM $TABLE where $SECTION_ID = :sectionId and $CUSTOM_QUIZ_ID = :customQuizId order by $CURRENT_QUESTION_ID desc")
    fun getQuizStatus(sectionId: Int, customQuizId: String): CustomQuizStatusDb?

    @Insert
    fun insertAllQuizStatus(customQuizStatusList: List<CustomQuizStatusDb>)
}
