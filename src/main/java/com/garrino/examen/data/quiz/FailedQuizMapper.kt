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
        // Only the first parent category supplies the category title; none gives a null title.
        val standardCategory = quiz.parentCategories?.firstOrNull()

        return FailedQuiz(
            quizId = quiz._id,
            quizTitle = quiz.title,
            categoryTitle = standardCategory?.title,
            quizStatus = QuizStatusMapper.mapQuizStatus(quizStatus?.status),
            score = score,
            maximalScore = quiz.maximalScore,
            currentQuestionId = quizStatus?.currentQuestionId,
            premium = quiz.accessType == AccessType.PREMIUM,
            hasUserAnswers = hasUserAnswers,
            relatedLesson = quiz.relatedActivitiesData
                ?.firstOrNull { it?.onLesson != null }
                ?.let {
                    // The filter above kept only entries with onLesson set, so the non-null
                    // assertion holds here.
                    RelatedLesson(
                        lessonId = it.onLesson!!._id,
                        isPremiumFromNeuroPerso = it.onLesson.accessType == AccessType.PREMIUM,
                    )
                }
        )
    }
}
