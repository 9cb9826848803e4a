/*
 * Stores where each generated quiz of a section stands, as status rows read by section and quiz
 * id; single saves replace or update, and bulk saves insert.
 */
package com.garrino.userlearningdatastorage.dao.quizstatus

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.garrino.userlearningdatastorage.entities.GeneratedQuizStatusDb
import com.garrino.userlearningdatastorage.entities.GeneratedQuizStatusDb.Companion.CURRENT_QUESTION_ID
import com.garrino.userlearningdatastorage.entities.GeneratedQuizStatusDb.Companion.QUIZ_ID
import com.garrino.userlearningdatastorage.entities.GeneratedQuizStatusDb.Companion.SECTION_ID
import com.garrino.userlearningdatastorage.entities.GeneratedQuizStatusDb.Companion.TABLE

@Dao
interface GeneratedQuizStatusDao {
    /**
     * Caller-built query; its columns must match the status entity.
     */
    @RawQuery
    fun rawQuery(query: SupportSQLiteQuery): List<GeneratedQuizStatusDb>

    /**
     * REPLACE: a status saved again for the same quiz and section overwrites the stored one, as
     * the bookmark sync does when the server marks a started quiz done.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertQuizStatus(generatedQuizStatus: GeneratedQuizStatusDb)

    /**
     * Updates by primary key only; a status never saved is not created here.
     */
    @Update
    fun updateQuizStatus(generatedQuizStatus: GeneratedQuizStatusDb)

    /**
     * Room keeps the first row, the one with the greatest current question id, or returns null
     * when the quiz has no status.
     */
    @Query("SELECT * FROM $TABLE where $SECTION_ID = :sectionId and $QUIZ_ID = :generatedQuizId order by $CURRENT_QUESTION_ID desc")
    fun getQuizStatus(sectionId: Int, generatedQuizId: String): GeneratedQuizStatusDb?

    @Insert
    fun insertAllQuizStatus(generatedQuizStatusList: List<GeneratedQuizStatusDb>)
}
