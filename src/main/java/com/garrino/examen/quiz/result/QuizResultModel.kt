/*
 * Carries a finished quiz's outcome for the result screen: scores, all exercises, the ones
 * answered wrongly, and an optional generated config and next quiz.
 */
package com.garrino.examen.quiz.result

import com.garrino.examen.domain.quiz.model.GeneratedQuizConfig
import com.garrino.examen.domain.quiz.model.QuizShort
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.quiz.exercise.ExerciseModel

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if every non-null field's type is serializable
 * too.
 */
data class QuizResultModel(
    val quizId: String,
    val quizType: QuizType,
    val quizTitle: String,
    val maxScore: Int,
    val userScore: Float,
    val successScore: Int,
    val exerciseList: List<ExerciseModel>,
    val wrongQuestionList: List<ExerciseModel>,
    val isPremiumAccess: Boolean,
    val generatedQuizConfig: GeneratedQuizConfig?,
    val nextQuiz: QuizShort?,
    val isAfnic: Boolean
) : Serializable
