/*
 * QuizShort is a serializable summary of one quiz. It holds a status, an optional last user score,
 * integer max and passing scores, and a Float progress value.
 */
package com.garrino.examen.domain.quiz.model

import java.io.Serializable

data class QuizShort(
    val id: String,
    val name: String,
    val categoryId: String?,
    val status: QuizStatus,
    val lastScore: Float?, // User score
    val maxScore: Int,
    val passingScore: Int,
    val progress: Float,
    val questionCount: Int,
    val currentExerciseId: String?,
    val isPremiumAccess: Boolean,
    val hasUserAnswers: Boolean
): Serializable
