/*
 * Represents each learning mode of the GraphQL schema as a constant keeping its wire string in
 * rawValue, with UNKNOWN__ catching unlisted strings; the companion's EnumType and knownValues
 * list only the eight schema modes.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.EnumType

enum class LearningType(val rawValue: String) {
	Quiz("Quiz"),
	Lesson("Lesson"),
	Mock_Exam("Mock_Exam"),
	Session("Session"),
	Flashcards("Flashcards"),
	Superquiz("Superquiz"),
	Sudden_Death("Sudden_Death"),
	Irregular_Verbs("Irregular_Verbs"),
	/**
	 * Auto generated constant for unknown enum values
	 */
	UNKNOWN__("UNKNOWN__");

	companion object {
		val type: EnumType = EnumType(
			"LearningType",
			listOf(
				"Quiz", "Lesson", "Mock_Exam", "Session", "Flashcards", "Superquiz", "Sudden_Death",
				"Irregular_Verbs"
			)
		)

		/**
		 * Matches rawValue exactly, so "Mock_Exam" gives Mock_Exam but "MOCK_EXAM" gives
		 * UNKNOWN__.
		 */
		fun safeValueOf(rawValue: String): LearningType =
			values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

		/**
		 * All the values of [LearningType]
		 * Does not include [UNKNOWN__]
		 */
		fun knownValues(): Array<LearningType> = arrayOf(Quiz, Lesson, Mock_Exam, Session, Flashcards,
				Superquiz, Sudden_Death, Irregular_Verbs)
	}

}
