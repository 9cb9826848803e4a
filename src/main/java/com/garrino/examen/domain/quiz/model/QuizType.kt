/*
 * Each QuizType constant pairs with a fixed string id; all four ids differ.
 */
package com.garrino.examen.domain.quiz.model

enum class QuizType(val id: String) {
    STANDARD("standard_quiz"),
    SUPER_QUIZ("super_quiz"),
    SUDDEN_DEATH("sudden_death"),
    FAILED_EXERCISES("failed_questions");
}
