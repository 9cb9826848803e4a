/*
 * Declares the Room database of the user's learning data: ten entity tables at schema version 4,
 * with Converters used for ContentStatus columns. Code gets an instance only through
 * UserDatabaseHelper and then calls one of the abstract accessors below. Room supplies their
 * bodies, each returning the DAO for one group of tables. Several kinds of data come as a shared
 * DAO plus one DAO per quiz kind, standard, generated or custom, so callers pick the accessor
 * matching the quiz kind they are handling.
 */
package com.garrino.userlearningdatastorage

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.garrino.userlearningdatastorage.dao.LessonStatusDao
import com.garrino.userlearningdatastorage.dao.SectionDao
import com.garrino.userlearningdatastorage.dao.questionscore.CustomQuestionScoreDao
import com.garrino.userlearningdatastorage.dao.questionscore.GeneratedQuestionScoreDao
import com.garrino.userlearningdatastorage.dao.questionscore.QuestionScoreDao
import com.garrino.userlearningdatastorage.dao.questionscore.StandardQuestionScoreDao
import com.garrino.userlearningdatastorage.dao.quizquestion.CustomQuizQuestionDao
import com.garrino.userlearningdatastorage.dao.quizquestion.GeneratedQuizQuestionDao
import com.garrino.userlearningdatastorage.dao.quizscore.CustomQuizScoreDao
import com.garrino.userlearningdatastorage.dao.quizscore.GeneratedQuizScoreDao
import com.garrino.userlearningdatastorage.dao.quizscore.QuizScoreDao
import com.garrino.userlearningdatastorage.dao.quizscore.StandardQuizScoreDao
import com.garrino.userlearningdatastorage.dao.quizstatus.CustomQuizStatusDao
import com.garrino.userlearningdatastorage.dao.quizstatus.GeneratedQuizStatusDao
import com.garrino.userlearningdatastorage.dao.quizstatus.StandardQuizStatusDao
import com.garrino.userlearningdatastorage.dao.useranswer.CustomQuizUserAnswerDao
import com.garrino.userlearningdatastorage.dao.useranswer.GeneratedQuizUserAnswerDao
import com.garrino.userlearningdatastorage.dao.useranswer.StandardQuizUserAnswerDao
import com.garrino.userlearningdatastorage.dao.useranswer.UserAnswerDao
import com.garrino.userlearningdatastorage.entities.CustomQuizQuestionDb
import com.garrino.userlearningdatastorage.entities.CustomQuizStatusDb
import com.garrino.userlearningdatastorage.entities.GeneratedQuizQuestionDb
import com.garrino.userlearningdatastorage.entities.GeneratedQuizStatusDb
import com.garrino.userlearningdatastorage.entities.LessonStatusDb
import com.garrino.userlearningdatastorage.entities.QuestionScoreDb
import com.garrino.userlearningdatastorage.entities.QuizScoreDb
import com.garrino.userlearningdatastorage.entities.SectionDb
import com.garrino.userlearningdatastorage.entities.StandardQuizStatusDb
import com.garrino.userlearningdatastorage.entities.UserAnswerDb

/**
 * The user's learning data: sections, lesson and quiz statuses, scores and answers. Instances come
 * from [UserDatabaseHelper].
 */
@Database(
    entities = [
        CustomQuizQuestionDb::class,
        CustomQuizStatusDb::class,
        GeneratedQuizQuestionDb::class,
        GeneratedQuizStatusDb::class,
        LessonStatusDb::class,
        QuestionScoreDb::class,
        QuizScoreDb::class,
        SectionDb::class,
        StandardQuizStatusDb::class,
        UserAnswerDb::class
    ],
    version = 4
)
/**
 * Registers the converters for every DAO and entity of this database, so any ContentStatus
 * parameter or field is bound as its ordinal.
 */
@TypeConverters(Converters::class)
abstract class UserDatabase : RoomDatabase() {

    /**
     * Returns the DAO for lesson statuses, looked up by section id and lesson id.
     */
    abstract fun lessonStatusDao(): LessonStatusDao

    /**
     * Returns the DAO for the section table. UserDatabaseHelper.getSectionId uses it to turn a
     * section name into the integer id the other tables store.
     */
    abstract fun sectionDao(): SectionDao

    /**
     * Returns the shared question-score DAO. The three accessors after it give the standard,
     * generated and custom variants.
     */
    abstract fun questionScoreDao(): QuestionScoreDao

    abstract fun standardQuestionScoreDao(): StandardQuestionScoreDao

    abstract fun generatedQuestionScoreDao(): GeneratedQuestionScoreDao

    abstract fun customQuestionScoreDao(): CustomQuestionScoreDao

    /**
     * Returns the question DAOs for generated and custom quizzes. No standard variant is declared.
     */
    abstract fun generatedQuizQuestionDao(): GeneratedQuizQuestionDao

    abstract fun customQuizQuestionDao(): CustomQuizQuestionDao

    /**
     * Returns the quiz-score DAOs: a shared one first, then one per quiz kind.
     */
    abstract fun quizScoreDao(): QuizScoreDao

    abstract fun standardQuizScoreDao(): StandardQuizScoreDao

    abstract fun generatedQuizScoreDao(): GeneratedQuizScoreDao

    abstract fun customQuizScoreDao(): CustomQuizScoreDao

    /**
     * Returns the quiz-status DAOs, one per quiz kind, each matching its own status entity.
     */
    abstract fun standardQuizStatusDao(): StandardQuizStatusDao

    abstract fun generatedQuizStatusDao(): GeneratedQuizStatusDao

    abstract fun customQuizStatusDao(): CustomQuizStatusDao

    /**
     * Returns the user-answer DAOs: a shared one first, then one per quiz kind.
     */
    abstract fun userAnswerDao(): UserAnswerDao

    abstract fun standardQuizUserAnswerDao(): StandardQuizUserAnswerDao

    abstract fun generatedQuizUserAnswerDao(): GeneratedQuizUserAnswerDao

    abstract fun customQuizUserAnswerDao(): CustomQuizUserAnswerDao
}
