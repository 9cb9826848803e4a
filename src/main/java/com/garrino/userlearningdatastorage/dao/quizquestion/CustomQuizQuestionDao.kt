/*
 * Keeps which question ids make up each custom quiz of a section: the question list is inserted,
 * read back as bare ids, and deleted per quiz.
 */
package com.garrino.userlearningdatastorage.dao.quizquestion

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.garrino.userlearningdatastorage.entities.CustomQuizQuestionDb
import com.garrino.userlearningdatastorage.entities.CustomQuizQuestionDb.Companion.CUSTOM_QUIZ_ID
import com.garrino.userlearningdatastorage.entities.CustomQuizQuestionDb.Companion.QUESTION_ID
import com.garrino.userlearningdatastorage.entities.CustomQuizQuestionDb.Companion.SECTION_ID
import com.garrino.userlearningdatastorage.entities.CustomQuizQuestionDb.Companion.TABLE

@Dao
interface CustomQuizQuestionDao {
    @RawQuery
    fun rawQuery(query: SupportSQLiteQuery): List<CustomQuizQuestionDb>

    /**
     * Default ABORT: given the entity's three-column key, a question already stored for the same
     * section and quiz makes the insert fail.
     */
    @Insert
    fun insertQuestionList(list: List<CustomQuizQuestionDb>)

    @Query("SELECT $QUESTION_ID FROM $TABLE WHERE $SECTION_ID = :sectionId AND $CUSTOM_QUIZ_ID = :customQuizId")
    fun getQuestionIdList(sectionId: Int, customQuizId: String): List<String>

    /**
     * Removes all question rows of this quiz; rows of other quizzes in the section stay.
     */
    @Query("DELETE FROM $TABLE WHERE $SECTION_ID = :sectionId AND $CUSTOM_QUIZ_ID = :customQuizId")
    fun deleteQuestions(sectionId: Int, customQuizId: String)
}
