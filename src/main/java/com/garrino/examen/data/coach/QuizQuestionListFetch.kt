/*
 * Fetches a quiz's question list by id and returns it paired with that id, so callers can match
 * each result to its quiz.
 */
package com.garrino.examen.data.coach

import com.garrino.examen.data.QuizQuestionListQuery

internal class QuizQuestionListFetch(
    private val quizId: String,
    private val repository: CoachRepositoryImpl
) {
    suspend operator fun invoke(): Pair<String, List<QuizQuestionListQuery.ExerciseListDatum>> {
        val quiz = repository.graphQLService.getQuizQuestionList(quizId)
        // A null quiz or a missing list becomes an empty list.
        return Pair(quizId, quiz?.exerciseListData.orEmpty())
    }
}
