/*
 * Declares the suspending operations for quiz data: generating or loading a quiz, computing its
 * result, recording answers and progress, and managing downloaded quiz media. Every member is a
 * suspend function, so callers must invoke them from a coroutine.
 */
package com.garrino.examen.domain.quiz.repository

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.quiz.model.GeneratedQuizConfig
import com.garrino.examen.domain.quiz.model.Quiz
import com.garrino.examen.domain.quiz.model.QuizResult
import com.garrino.examen.domain.quiz.model.QuizType

interface QuizRepository {
    suspend fun generateQuiz(quizType: QuizType, generatedQuizConfig: GeneratedQuizConfig): Quiz

    suspend fun getQuiz(quizId: String): Quiz

    /**
     * categoryId is nullable, so a result can be requested without a category.
     */
    suspend fun getQuizResult(examType: ExamType, quiz: Quiz, categoryId: String?): QuizResult

    suspend fun setQuizDone(examType: ExamType, quizType: QuizType, quizId: String, maxScore: Int, successScore: Int)

    suspend fun saveAnswerList(
        examType: ExamType,
        quizType: QuizType,
        questionId: String,
        exerciseId: String,
        quizId: String,
        answerIdList: List<String>,
        userScore: Int
    )

    /**
     * Overload of the list form above that takes answers as a String-to-String map instead of a
     * list of ids; Kotlin picks the overload from the argument's static type.
     */
    suspend fun saveAnswerList(
        examType: ExamType,
        quizType: QuizType,
        questionId: String,
        exerciseId: String,
        quizId: String,
        answerMap: Map<String, String>,
        userScore: Int
    )

    suspend fun setCurrentExerciseId(examType: ExamType, quizType: QuizType, quizId: String, currentQuestionId: String)

    suspend fun deleteCurrentState(examType: ExamType, quizType: QuizType, quizId: String)

    suspend fun downloadQuiz(
        quizId: String,
        notificationChannelId: String,
        questionImageWidthInPx: Int,
        questionImageHeightInPx: Int
    )

    suspend fun migrateDownloadedQuizToNormalizedCache(
        notificationChannelId: String,
        questionImageWidthInPx: Int,
        questionImageHeightInPx: Int
    )

    suspend fun deleteQuizMedia(quizId: String, questionImageWidthInPx: Int, questionImageHeightInPx: Int)

    suspend fun deleteAllMedia()

    suspend fun isQuizDownloaded(quizId: String): Boolean

    /**
     * Returns the media folder size as a String rather than a numeric type.
     */
    suspend fun getMediaFolderSize(): String
}
