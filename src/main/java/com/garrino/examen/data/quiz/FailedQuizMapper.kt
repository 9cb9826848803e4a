/*
 * Builds a domain FailedQuiz from a fetched quiz, its locally stored status and a score and answer
 * flag supplied by the caller. Status, current exercise and lesson link all come out null when
 * their source is missing.
 */
package com.garrino.examen.data.quiz

import com.garrino.examen.data.FailedQuizQuery
import com.garrino.examen.data.type.AccessType
import com.garrino.examen.domain.lesson.model.RelatedLesson
import com.garrino.examen.domain.quiz.model.FailedQuiz
import com.garrino.examen.domain.quiz.model.QuizStatus
import com.garrino.userlearningdatastorage.entities.StandardQuizStatusDb

object FailedQuizMapper {

    fun mapFailedQuiz(
        quiz: FailedQuizQuery.Quiz,
        quizStatus: StandardQuizStatusDb?,
        score: Float,
        hasUserAnswers: Boolean
    ): FailedQuiz {
        // The chapter title comes from the first parent category only, and is null when there is
        // none.
        val standardCategory = quiz.parentCategories?.firstOrNull()

        // A null stored status is passed as null to QuizStatusMapper and leaves currentExerciseId
        // null.
        return FailedQuiz(
            id = quiz._id,
            name = quiz.title,
            chapterTitle = standardCategory?.title,
            status = QuizStatusMapper.mapQuizStatus(quizStatus?.status),
            lastScore = score,
            totalScore = quiz.maximalScore.toFloat(),
            currentExerciseId = quizStatus?.currentQuestionId,
            isPremiumAccess = quiz.accessType == AccessType.PREMIUM,
            hasUserAnswers = hasUserAnswers,
            relatedLesson = quiz.relatedActivitiesData
                ?.firstOrNull { it?.onLesson != null }
                ?.let {
                    // The preceding filter only lets through an activity whose onLesson is
                    // non-null, which the !! relies on. When no activity is a lesson,
                    // relatedLesson is null.
                    RelatedLesson(
                        id = it.onLesson!!._id,
                        isPremiumAccess = it.onLesson.accessType == AccessType.PREMIUM,
                    )
                }
        )
    }
}
