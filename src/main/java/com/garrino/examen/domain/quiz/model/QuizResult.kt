/*
 * QuizResult records one quiz attempt. The user's score is a Float, while the max and success
 * scores are Ints. A list of integer indexes sits alongside the exercises, and QuizResult is not
 * Serializable.
 */
package com.garrino.examen.domain.quiz.model

data class QuizResult(
    val quizId: String,
    val quizType: QuizType,
    val quizTitle: String,
    val maxScore: Int,
    val userScore: Float,
    val successScore: Int,
    val exerciseList: List<Exercise>,
    val wrongExerciseIndexList: List<Int>,
    val isPremiumAccess: Boolean,
    val generatedQuizConfig: GeneratedQuizConfig?,
    val nextQuiz: QuizShort?,
    val isAfnic: Boolean
)
