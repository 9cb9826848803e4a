/*
 * Shared access to the user answer table: a section-wide read limited to a fixed set of type
 * values, a replacing bulk insert, and raw queries.
 */
package com.garrino.userlearningdatastorage.dao.useranswer

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.garrino.userlearningdatastorage.entities.UserAnswerDb
import com.garrino.userlearningdatastorage.entities.UserAnswerDb.Companion.SECTION_ID
import com.garrino.userlearningdatastorage.entities.UserAnswerDb.Companion.TABLE

@Dao
interface UserAnswerDao {
    @Query(
        "SELECT * FROM $TABLE " +
                "WHERE TYPE IN ( " +
                "'DragAndDrop', " +
                "'DragAndDropOdd', " +
                "'Classic', " +
                "'goodAnswerContent', " +
                "'badAnswerContent', " +
                "'goodAnswerContentForDropDown', " +
                "'missingContentForDropDown', " +
                "'strawsInTextContent', " +
                "'TrueOrFalse', " +
                "'MixedExercise', " +
                "'DropDownLine', " +
                "'QuizOneLine', " +
                "'QuizMcq' " +
                ") " +
                "AND $SECTION_ID = :sectionId"
    )
    /**
     * Rows whose TYPE column holds any other value, or null, are left out; the column name is
     * written literally rather than through an entity constant.
     */
    fun getAnswerList(sectionId: Int) : List<UserAnswerDb>

    /**
     * REPLACE: an answer with an existing key is overwritten rather than failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAnswerList(list: List<UserAnswerDb>)

    @RawQuery
    fun rawQuery(query: SupportSQLiteQuery): List<UserAnswerDb>

}
