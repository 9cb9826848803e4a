/*
 * Maps each generated quiz in a section to its question ids, one row per question; the
 * failed-question search in the score DAO joins this table to expand a failed quiz into its
 * questions.
 */
package com.garrino.userlearningdatastorage.dao.quizquestion

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.garrino.userlearningdatastorage.entities.GeneratedQuizQuestionDb
import com.garrino.userlearningdatastorage.entities.GeneratedQuizQuestionDb.Companion.GENERATED_QUIZ_ID
import com.garrino.userlearningdatastorage.entities.GeneratedQuizQuestionDb.Companion.QUESTION_ID
import com.garrino.userlearningdatastorage.entities.GeneratedQuizQuestionDb.Companion.SECTION_ID
import com.garrino.userlearningdatastorage.entities.GeneratedQuizQuestionDb.Companion.TABLE

@Dao
interface GeneratedQuizQuestionDao {
    @RawQuery
    fun rawQuery(query: SupportSQLiteQuery): List<GeneratedQuizQuestionDb>

    /**
     * With a key of section, quiz and question, a repeated or already stored question makes this
     * ABORT-strategy insert fail.
     */
    @Insert
    fun insertQuestionList(list: List<GeneratedQuizQuestionDb>)

    /**
     * Ids come back in no set order, as the query has no ORDER BY.
     */
    @Query("SELECT $QUESTION_ID FROM $TABLE WHERE $SECTION_ID = :sectionId AND $GENERATED_QUIZ_ID = :generatedQuizId")
    fun getQuestionIdList(sectionId: Int, generatedQuizId: String): List<String>

    @Query("DELETE FROM $TABLE WHERE $SECTION_ID = :sectionId AND $GENERATED_QUIZ_ID = :generatedQuizId")
    fun deleteQuestions(sectionId: Int, generatedQuizId: String)
}
