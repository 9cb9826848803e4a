/*
 * Per-subject progress: quiz and lesson counts with their done counts, an optional image and an
 * optional score average out of 20.
 */
package com.garrino.examen.domain.coach.model

data class TopicStat(
    val subjectId: String,
    val subjectName: String,
    val subjectImageUrl: String?,
    val quizCount: Int,
    val quizDoneCount: Int,
    val lessonCount: Int,
    val lessonDoneCount: Int,
    val scoreAverageOutOf20: Float?,
)
