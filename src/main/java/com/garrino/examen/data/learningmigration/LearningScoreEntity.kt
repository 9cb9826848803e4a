/*
 * Score record whose quiz, custom quiz and bookmark links may be null.
 */
package com.garrino.examen.data.learningmigration

data class LearningScoreEntity(
    val id: Int,
    val userId: Int,
    val quizId: Int?,
    val customQuizId: Int?,
    val score: Float,
    val createdAt: Long,
    val bookmarkId: Int?
)
