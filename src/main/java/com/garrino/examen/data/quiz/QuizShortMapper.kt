/*
 * Builds the domain QuizShort from quiz objects returned by four different generated query types,
 * combined with the user's stored quiz status, last score and an answers flag supplied by the
 * caller. Every overload runs the same steps. It derives progress from where the stored current
 * question sits in the quiz's exercise list, maps the stored status through QuizStatusMapper, and
 * sets premium access from the access type. The chapter overloads take the category id from the
 * caller. The related-quiz overloads use the first parent category instead, or null if there is
 * none.
 */
package com.garrino.examen.data.quiz

import com.garrino.examen.data.ChapterDetailsQuery
import com.garrino.examen.data.LessonQuery
import com.garrino.examen.data.TrainingPapersQuery
import com.garrino.examen.data.type.AccessType
import com.garrino.examen.domain.quiz.model.QuizShort
import com.garrino.userlearningdatastorage.entities.StandardQuizStatusDb

object QuizShortMapper {

    /**
     * Maps a chapter quiz whose category is known to the caller. A null quizStatus yields READY
     * status, zero progress and a null current exercise.
     */
    fun mapToQuizShort(quiz: ChapterDetailsQuery.Quiz, categoryId: String, quizStatus: StandardQuizStatusDb?, userScore: Float?, hasUserAnswers: Boolean): QuizShort {
        // indexOfFirst gives -1 when the stored current question is absent from the list or the
        // list is null, which the check below turns into zero progress.
        val positionQuestion = quiz.exerciseList.orEmpty().indexOfFirst { it == quizStatus?.currentQuestionId }

        // Index 0 also gives 0f, since no question before the current one has been passed. For
        // example, with 10 questions and the current id at index 4, progress is 4 / 10f = 0.4.
        val progression = if (positionQuestion > 0) {
            positionQuestion / quiz.questionCount.toFloat()
        } else 0f

        return QuizShort(
            id = quiz._id,
            name = quiz.title,
            categoryId = categoryId,
            status = QuizStatusMapper.mapQuizStatus(quizStatus?.status),
            lastScore = userScore,
            maxScore = quiz.maximalScore,
            passingScore = quiz.successScore,
            progress = progression,
            questionCount = quiz.questionCount,
            currentExerciseId = quizStatus?.currentQuestionId,
            isPremiumAccess = quiz.accessType == AccessType.PREMIUM,
            hasUserAnswers = hasUserAnswers
        )
    }

    /**
     * Same mapping as the Quiz overload above, for the second quiz type that ChapterDetailsQuery
     * generates.
     */
    fun mapToQuizShort(quiz: ChapterDetailsQuery.Quiz1, categoryId: String, quizStatus: StandardQuizStatusDb?, userScore: Float?, hasUserAnswers: Boolean): QuizShort {
        val positionQuestion = quiz.exerciseList.orEmpty().indexOfFirst { it == quizStatus?.currentQuestionId }

        // The progress is the index of the current question over questionCount, not over the
        // exercise list size. Positions at or below 0 give 0f.
        val progression = if (positionQuestion > 0) {
            positionQuestion / quiz.questionCount.toFloat()
        } else 0f

        return QuizShort(
            id = quiz._id,
            name = quiz.title,
            categoryId = categoryId,
            status = QuizStatusMapper.mapQuizStatus(quizStatus?.status),
            lastScore = userScore,
            maxScore = quiz.maximalScore,
            passingScore = quiz.successScore,
            progress = progression,
            questionCount = quiz.questionCount,
            currentExerciseId = quizStatus?.currentQuestionId,
            isPremiumAccess = quiz.accessType == AccessType.PREMIUM,
            hasUserAnswers = hasUserAnswers
        )
    }

    /**
     * Maps a quiz found through a lesson. With no category from the caller, the category comes
     * from the quiz's first parent category.
     */
    fun mapRelatedQuiz(quiz: LessonQuery.OnQuiz, quizStatus: StandardQuizStatusDb?, userScore: Float?, hasUserAnswers: Boolean): QuizShort {
        val positionQuestion = quiz.exerciseList.orEmpty().indexOfFirst { it == quizStatus?.currentQuestionId }

        val progression = if (positionQuestion > 0) {
            positionQuestion / quiz.questionCount.toFloat()
        } else 0f

        // A null or empty parentCategories list leaves categoryId null. Otherwise the first
        // entry's _id is used and any others are ignored.
        return QuizShort(
            id = quiz._id,
            name = quiz.title,
            categoryId = quiz.parentCategories.orEmpty().firstOrNull()?._id,
            status = QuizStatusMapper.mapQuizStatus(quizStatus?.status),
            lastScore = userScore,
            maxScore = quiz.maximalScore,
            passingScore = quiz.successScore,
            progress = progression,
            questionCount = quiz.questionCount,
            currentExerciseId = quizStatus?.currentQuestionId,
            isPremiumAccess = quiz.accessType == AccessType.PREMIUM,
            hasUserAnswers = hasUserAnswers
        )
    }

    /**
     * Same mapping as the LessonQuery overload, for quizzes returned by TrainingPapersQuery.
     */
    fun mapRelatedQuiz(quiz: TrainingPapersQuery.OnQuiz, quizStatus: StandardQuizStatusDb?, userScore: Float?, hasUserAnswers: Boolean): QuizShort {
        val positionQuestion = quiz.exerciseList.orEmpty().indexOfFirst { it == quizStatus?.currentQuestionId }

        // Same progress rule as the other overloads: for example, index 2 of questionCount 8 gives
        // 0.25, and a missing current question gives 0f.
        val progression = if (positionQuestion > 0) {
            positionQuestion / quiz.questionCount.toFloat()
        } else 0f

        return QuizShort(
            id = quiz._id,
            name = quiz.title,
            categoryId = quiz.parentCategories.orEmpty().firstOrNull()?._id,
            status = QuizStatusMapper.mapQuizStatus(quizStatus?.status),
            lastScore = userScore,
            maxScore = quiz.maximalScore,
            passingScore = quiz.successScore,
            progress = progression,
            questionCount = quiz.questionCount,
            currentExerciseId = quizStatus?.currentQuestionId,
            isPremiumAccess = quiz.accessType == AccessType.PREMIUM,
            hasUserAnswers = hasUserAnswers
        )
    }
}
