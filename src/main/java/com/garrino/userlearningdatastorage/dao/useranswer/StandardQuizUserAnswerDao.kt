/*
 * Answers picked in standard quizzes, stored in the shared user answer table; besides listing and
 * checking, answers can be cleared for a whole quiz or only for chosen questions.
 */
package com.garrino.userlearningdatastorage.dao.useranswer

import androidx.room.Dao
import androidx.room.Query
import com.garrino.userlearningdatastorage.entities.UserAnswerDb
import com.garrino.userlearningdatastorage.entities.UserAnswerDb.Companion.ANSWER_ID
import com.garrino.userlearningdatastorage.entities.UserAnswerDb.Companion.QUESTION_ID
import com.garrino.userlearningdatastorage.entities.UserAnswerDb.Companion.SECTION_ID
import com.garrino.userlearningdatastorage.entities.UserAnswerDb.Companion.STANDARD_QUIZ_ID
import com.garrino.userlearningdatastorage.entities.UserAnswerDb.Companion.TABLE

@Dao
interface StandardQuizUserAnswerDao {
    @Query("SELECT * FROM $TABLE WHERE ${SECTION_ID} = :sectionId AND $STANDARD_QUIZ_ID = :standardQuizId")
    fun getAnswerList(sectionId: Int, standardQuizId: String): List<UserAnswerDb>

    /**
     * Null when this answer id is not stored for the quiz in the section; otherwise the matching
     * row, the first if several match.
     */
    @Query("SELECT * FROM $TABLE WHERE $SECTION_ID = :sectionId AND $ANSWER_ID = :selectedAnswerId AND $STANDARD_QUIZ_ID = :standardQuizId")
    fun isAnswerSelected(sectionId: Int, selectedAnswerId: String, standardQuizId: String): UserAnswerDb?

    @Query("DELETE FROM $TABLE WHERE $SECTION_ID = :sectionId AND $STANDARD_QUIZ_ID = :standardQuizId")
    fun deleteUserAnswers(sectionId: Int, standardQuizId: String)

    /**
     * Removes answers only for the listed question ids; an empty list deletes nothing.
     */
    @Query("DELETE FROM $TABLE WHERE $SECTION_ID = :sectionId AND $STANDARD_QUIZ_ID = :standardQuizId AND $QUESTION_ID in (:questionIdList)")
    fun deleteUserAnswers(sectionId: Int, standardQuizId: String, questionIdList: MutableList<String>)
}
