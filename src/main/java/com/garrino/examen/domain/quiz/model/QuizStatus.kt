/*
 * QuizStatus lists the three states that QuizShort.status can hold.
 */
package com.garrino.examen.domain.quiz.model

enum class QuizStatus {
    READY,
    IN_PROGRESS,
    DONE
}
