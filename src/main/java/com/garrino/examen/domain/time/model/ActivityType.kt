/*
 * Kinds of study activity that a recorded time span can belong to.
 */
package com.garrino.examen.domain.time.model

enum class ActivityType {
    LESSON,
    QUIZ,
    SUDDEN_DEATH,
    SUPER_QUIZ,
    FLASHCARDS,
    IRREGULAR_VERBS;
}
