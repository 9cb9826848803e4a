/*
 * Quiz is an immutable, Java-serializable description of one quiz: its exercises and its score
 * thresholds.
 */
package com.garrino.examen.domain.quiz.model

import com.garrino.examen.domain.lesson.model.RelatedLesson
import java.io.Serializable

/**
 * Serialization fails at runtime if any non-null property's class is not serializable.
 */
data class Quiz(
    val id: String,
    val name: String,
    val type: QuizType,
    val exerciseList: List<Exercise>,
    val maximalScore: Int,
    val successScore: Int,
    val isPremiumAccess: Boolean,
    val generatedQuizConfig: GeneratedQuizConfig?,
    val isAfnic: Boolean,
    val relatedLesson: RelatedLesson?
) : Serializable
