/*
 * Plain record pairing a user and quiz with an integer status.
 */
package com.garrino.examen.data.learningmigration

data class LearningQuizEntity(
    val userId: Int,
    val quizId: Int,
    val status: Int
)
