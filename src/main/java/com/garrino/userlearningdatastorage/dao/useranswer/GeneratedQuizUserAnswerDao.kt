/*
 * Answers chosen in generated quizzes, kept in the shared user answer table and listed, checked or
 * cleared by section and generated quiz id.
 */
package com.garrino.userlearningdatastorage.dao.useranswer

import androidx.room.Dao
import androidx.room.Query
import com.garrino.userlearningdatastorage.entities.UserAnswerDb
import com.garrino.userlearningdatastorage.entities.UserAnswerDb.Companion.ANSWER_ID
import com.garrino.userlearningdatastorage.entities.UserAnswerDb.Companion.GENERATED_QUIZ_ID
import com.garrino.userlearningdatastorage.entities.UserAnswerDb.Companion.SECTION_ID
import com.garrino.userlearningdatastorage.entities.UserAnswerDb.Companion.TABLE

@Dao
interface GeneratedQuizUserAnswerDao {
    /**
     * Every answer row of the quiz, in no set order.
     */
    @Query("SELECT * FROM $TABLE WHERE ${SECTION_ID} = :sectionId AND $GENERATED_QUIZ_ID = :generatedQuizId")
    fun getAnswerList(sectionId: Int, generatedQuizId: String): List<UserAnswerDb>

    /**
     * Non-null means the answer was recorded for this generated quiz in the section; Room keeps
     * the first row if several match.
     */
    @Query("SELECT * FROM $TABLE WHERE $SECTION_ID = :sectionId AND $ANSWER_ID = :selectedAnswerId AND $GENERATED_QUIZ_ID = :generatedQuizId")
    fun isAnswerSelected(sectionId: Int, selectedAnswerId: String, generatedQuizId: String): UserAnswerDb?

    @Query("DELETE FROM $TABLE WHERE $SECTION_ID = :sectionId AND $GENERATED_QUIZ_ID = :generatedQuizId")
    fun deleteUserAnswers(sectionId: Int, generatedQuizId: String)
}
