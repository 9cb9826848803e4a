/*
 * A serializable summary of a quiz with its status, last and total scores, current exercise id and
 * optional related lesson. Java serialization of it succeeds only if QuizStatus and RelatedLesson
 * are serializable too.
 */
package com.garrino.examen.domain.quiz.model

import com.garrino.examen.domain.lesson.model.RelatedLesson
import java.io.Serializable

data class FailedQuiz(
    val id: String,
    val name: String,
    val chapterTitle: String?,
    val status: QuizStatus,
    val lastScore: Float,
    val totalScore: Float,
    val currentExerciseId: String?,
    val isPremiumAccess: Boolean,
    val hasUserAnswers: Boolean,
    val relatedLesson: RelatedLesson?
) : Serializable
