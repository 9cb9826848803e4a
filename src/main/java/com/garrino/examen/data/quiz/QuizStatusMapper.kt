/*
 * Converts the stored content status into the domain quiz status, treating a missing status as
 * READY.
 */
package com.garrino.examen.data.quiz

import com.garrino.examen.domain.quiz.model.QuizStatus
import com.garrino.userlearningdatastorage.ContentStatus

object QuizStatusMapper {

    /**
     * Only PROGRESS and END change the result. Any other ContentStatus value falls back to READY,
     * as null does.
     */
    fun mapQuizStatus(quizStatus: ContentStatus?): QuizStatus {
        return when(quizStatus) {
            null -> QuizStatus.READY
            ContentStatus.PROGRESS -> QuizStatus.IN_PROGRESS
            ContentStatus.END -> QuizStatus.DONE
            else -> QuizStatus.READY
        }
    }
}
