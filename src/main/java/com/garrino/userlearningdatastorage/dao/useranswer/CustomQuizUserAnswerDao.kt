/*
 * Reads and clears the answers a user chose in custom quizzes, from the shared user answer table,
 * filtered by section and custom quiz id.
 */
package com.garrino.userlearningdatastorage.dao.useranswer

import androidx.room.Dao
import androidx.room.Query
import com.garrino.userlearningdatastorage.entities.UserAnswerDb
import com.garrino.userlearningdatastorage.entities.UserAnswerDb.Companion.ANSWER_ID
import com.garrino.userlearningdatastorage.entities.UserAnswerDb.Companion.CUSTOM_QUIZ_ID
import com.garrino.userlearningdatastorage.entities.UserAnswerDb.Companion.SECTION_ID
import com.garrino.userlearningdatastorage.entities.UserAnswerDb.Companion.TABLE

@Dao
interface CustomQuizUserAnswerDao {
    @Query("SELECT * FROM $TABLE WHERE $SECTION_ID = :sectionId AND $CUSTOM_QUIZ_ID = :customQuizId")
    fun getAnswerList(sectionId: Int, customQuizId: String): List<UserAnswerDb>

    /**
     * A row comes back when that answer id is stored for the quiz in the section, so callers test
     * for non-null; null means not selected.
     */
    @Query("SELECT * FROM $TABLE WHERE $SECTION_ID = :sectionId AND $ANSWER_ID = :selectedAnswerId AND $CUSTOM_QUIZ_ID = :customQuizId")
    fun isAnswerSelected(sectionId: Int, selectedAnswerId: String, customQuizId: String): UserAnswerDb?

    @Query("DELETE FROM $TABLE WHERE $SECTION_ID = :sectionId AND $CUSTOM_QUIZ_ID = :customQuizId")
    fun deleteUserAnswers(sectionId: Int, customQuizId: String)
}
