/*
 * Access to the question score table shared by all quiz kinds: raw queries, inserts, bulk updates,
 * and a search for recently failed questions that merges rows stored per question with rows stored
 * per generated or custom quiz.
 */
package com.garrino.userlearningdatastorage.dao.questionscore

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.garrino.userlearningdatastorage.entities.QuestionScoreDb
import com.garrino.userlearningdatastorage.entities.QuestionScoreDb.Companion.CREATED_AT
import com.garrino.userlearningdatastorage.entities.QuestionScoreDb.Companion.QUESTION_ID
import com.garrino.userlearningdatastorage.entities.QuestionScoreDb.Companion.SCORE
import com.garrino.userlearningdatastorage.entities.QuestionScoreDb.Companion.SECTION_ID
import com.garrino.userlearningdatastorage.entities.QuestionScoreDb.Companion.TABLE
import com.garrino.userlearningdatastorage.entities.QuestionScoreDb.Companion.T_QUESTION_ID

@Dao
interface QuestionScoreDao {
    /**
     * The caller builds the whole query; its columns must map onto the score entity, and Room
     * cannot check it at build time.
     */
    @RawQuery
    fun rawQuery(query: SupportSQLiteQuery): List<QuestionScoreDb>

    /**
     * Default ABORT strategy: a row whose key already exists makes the insert fail instead of
     * replacing it.
     */
    @Insert
    fun insertScore(score: QuestionScoreDb)

    @Update
    fun updateQuestionScoreList(list: List<QuestionScoreDb>)

    /**
     * Get the [maxExerciseCount] last failed exercices
     *
     */
    @Query(
        "SELECT final.${T_QUESTION_ID} FROM " +
                "( " +
                "SELECT ${T_QUESTION_ID}, ${CREATED_AT} " +
                "FROM $TABLE " +
                "WHERE ${SECTION_ID} = :sectionId " +
                "AND $TABLE.${SCORE} < 1 " +

                "UNION " +

                "SELECT generated_quiz_question.question_id, ${CREATED_AT} " +
                "FROM $TABLE " +
                "INNER JOIN generated_quiz_question ON " +
                "$TABLE.$QUESTION_ID = generated_quiz_question.generated_quiz_id " +
                "WHERE $SECTION_ID = :sectionId " +
                "AND $T_QUESTION_ID NOT NULL " +
                "AND $TABLE.$SCORE < 1 " +

                "UNION " +

                "SELECT custom_quiz_question.question_id, $CREATED_AT " +
                "FROM $TABLE " +
                "INNER JOIN custom_quiz_question ON " +
                "$TABLE.$QUESTION_ID = custom_quiz_question.custom_quiz_id " +
                "WHERE $SECTION_ID = :sectionId " +
                "AND $T_QUESTION_ID NOT NULL " +
                "AND $TABLE.$SCORE < 1 " +

                ") AS final " +
                "ORDER BY final.${CREATED_AT} DESC " +
                "LIMIT :maxExerciseCount ")
    /**
     * The first branch takes question ids stored on the score rows themselves; the other two join
     * the quiz-level id to the generated or custom quiz question tables, so one failed quiz score
     * yields all of that quiz's questions. Any score below 1 counts as failed. UNION merges only
     * equal (id, time) pairs, so a question failed at two times can appear twice; with
     * maxExerciseCount 3 and five failures, the three newest ids return.
     */
    fun getLastFailedExerciseIdList(sectionId: Int, maxExerciseCount: Int): List<String>
}
