package com.garrino.examen.data.type

import com.apollographql.apollo3.api.EnumType

enum class Gender(val rawValue: String) {
	M("M"),
	F("F"),
	/**
	 * Auto generated constant for unknown enum values
	 */
	UNKNOWN__("UNKNOWN__");

	companion object {
		/**
		 * The list must stay in step with the constants above, without UNKNOWN__.
		 */
		val type: EnumType = EnumType("Gender", listOf("M", "F"))

		/**
		 * Any value other than "M" or "F" yields UNKNOWN__.
		 */
		fun safeValueOf(rawValue: String): Gender =
			values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

		/**
		 * All the values of [Gender]
		 * Does not include [UNKNOWN__]
		 */
		fun knownValues(): Array<Gender> = arrayOf(M, F)
	}

}
