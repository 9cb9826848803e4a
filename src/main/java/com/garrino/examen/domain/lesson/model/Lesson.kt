/*
 * Holds one lesson's full content: text, video URLs, an optional audio URL, a premium flag and
 * related quizzes.
 */
package com.garrino.examen.domain.lesson.model

import com.garrino.examen.domain.quiz.model.QuizShort
import java.io.Serializable

data class Lesson(
    val id: String,
    val name: String,
    val content: String,
    val videoUrlList: List<String>,
    val audioUrl: String?,
    val isPremiumAccess: Boolean,
    val relatedQuizList: List<QuizShort>
): Serializable
