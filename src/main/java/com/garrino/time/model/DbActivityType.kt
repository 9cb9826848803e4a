/*
 * Lists the activity kinds that TimeDatabaseHelper writes as text and reads back with valueOf.
 */
package com.garrino.time.model

/**
 * Kind of a stored time activity. It is stored by name, so a value must not be renamed.
 */
enum class DbActivityType {
    QUIZ,
    LESSON,
    MOCK_EXAM,
    SESSION,
    FLASHCARDS,
    SUPER_QUIZ,
    SUDDEN_DEATH,
    IRREGULAR_VERBS
}
