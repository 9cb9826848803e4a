/*
 * Write side of the quiz score table, plus raw reads and a lookup of rows flagged for upload,
 * either across all sections or in one section.
 */
package com.garrino.userlearningdatastorage.dao.quizscore

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.garrino.userlearningdatastorage.entities.QuizScoreDb
import com.garrino.userlearningdatastorage.entities.QuizScoreDb.Companion.SECTION_ID
import com.garrino.userlearningdatastorage.entities.QuizScoreDb.Companion.SHOULD_BOOKMARK
import com.garrino.userlearningdatastorage.entities.QuizScoreDb.Companion.TABLE

@Dao
interface QuizScoreDao {

    @RawQuery
    fun rawQuery(query: SupportSQLiteQuery): List<QuizScoreDb>

    @Insert
    fun insertScore(score: QuizScoreDb)

    /**
     * Default ABORT: one row whose key already exists makes the list insert fail.
     */
    @Insert
    fun insertAllScore(scoreList: MutableList<QuizScoreDb>)

    /**
     * Matches rows by primary key; list items with no stored row are not inserted.
     */
    @Update
    fun updateScoreList(list: MutableList<QuizScoreDb>)

    /**
     * The flag column is compared with 1, so only rows stored with the flag set are returned.
     */
    @Query("SELECT * FROM $TABLE WHERE $SHOULD_BOOKMARK = 1")
    fun getScoresToUploadOnBookmark(): MutableList<QuizScoreDb>?

    @Query("SELECT * FROM $TABLE WHERE $SECTION_ID = :sectionId AND $SHOULD_BOOKMARK = 1")
    fun getScoresToUploadOnBookmark(sectionId: Int): MutableList<QuizScoreDb>?
}
