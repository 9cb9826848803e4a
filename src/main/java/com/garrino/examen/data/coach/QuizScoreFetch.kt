/*
 * Fetches a quiz's score by id and returns it paired with that id.
 */
package com.garrino.examen.data.coach

import com.garrino.examen.data.QuizScoreQuery

internal class QuizScoreFetch(
    private val quizId: String,
    private val repository: CoachRepositoryImpl
) {
    suspend operator fun invoke(): Pair<String, QuizScoreQuery.Quiz?> {
        val quizScore = repository.graphQLService.getQuizScore(quizId)
        // The pair keeps the id even when the score is null.
        return Pair(quizId, quizScore)
    }
}
