/*
 * Holds the coach fragment so that it can serve as a plain (FailedQuiz) -> Unit callback for as
 * long as the handler lives.
 */
package com.garrino.examen.coach

import com.garrino.examen.domain.quiz.model.FailedQuiz

/**
 * Forwards failed quiz clicks to [CoachFragment.onFailedQuizClick].
 */
internal class FailedQuizClickHandler(private val fragment: CoachFragment) :
    (FailedQuiz) -> Unit {
    override fun invoke(failedQuiz: FailedQuiz) {
        fragment.onFailedQuizClick(failedQuiz)
    }
}
