/*
 * Represents each flashcard kind known to the GraphQL schema as a constant carrying its wire
 * string in rawValue, with UNKNOWN__ as a fallback; safeValueOf turns incoming strings into
 * constants, while the companion's EnumType and knownValues list only the ten schema kinds.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.EnumType

enum class FlashcardType(val rawValue: String) {
	BAC_FRENCH_STYLISTIC_DEVICE("BAC_FRENCH_STYLISTIC_DEVICE"),
	BAC_HISTORY_LANDMARK("BAC_HISTORY_LANDMARK"),
	BAC_PHILOSOPHY_QUOTE("BAC_PHILOSOPHY_QUOTE"),
	BREVET_CHEMISTRY_MOLECULE("BREVET_CHEMISTRY_MOLECULE"),
	BREVET_FRENCH_STYLISTIC_DEVICE("BREVET_FRENCH_STYLISTIC_DEVICE"),
	BREVET_HISTORY_LANDMARK("BREVET_HISTORY_LANDMARK"),
	CDR_ROAD_SIGN("CDR_ROAD_SIGN"),
	FEU_VERT_ROAD_SIGN("FEU_VERT_ROAD_SIGN"),
	FLE_JOBS("FLE_JOBS"),
	FLE_VOCABULARY("FLE_VOCABULARY"),
	/**
	 * Auto generated constant for unknown enum values
	 */
	UNKNOWN__("UNKNOWN__");

	companion object {
		/**
		 * This name list leaves out UNKNOWN__, so a new constant must also be added here and in
		 * knownValues.
		 */
		val type: EnumType = EnumType(
			"FlashcardType",
			listOf(
				"BAC_FRENCH_STYLISTIC_DEVICE", "BAC_HISTORY_LANDMARK", "BAC_PHILOSOPHY_QUOTE",
				"BREVET_CHEMISTRY_MOLECULE", "BREVET_FRENCH_STYLISTIC_DEVICE",
				"BREVET_HISTORY_LANDMARK", "CDR_ROAD_SIGN", "FEU_VERT_ROAD_SIGN", "FLE_JOBS",
				"FLE_VOCABULARY"
			)
		)

		/**
		 * Exact, case-sensitive match on rawValue: "FLE_JOBS" gives FLE_JOBS, while "fle_jobs"
		 * gives UNKNOWN__.
		 */
		fun safeValueOf(rawValue: String): FlashcardType =
			values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

		/**
		 * All the values of [FlashcardType]
		 * Does not include [UNKNOWN__]
		 */
		fun knownValues(): Array<FlashcardType> = arrayOf(BAC_FRENCH_STYLISTIC_DEVICE,
				BAC_HISTORY_LANDMARK, BAC_PHILOSOPHY_QUOTE, BREVET_CHEMISTRY_MOLECULE,
				BREVET_FRENCH_STYLISTIC_DEVICE, BREVET_HISTORY_LANDMARK, CDR_ROAD_SIGN,
				FEU_VERT_ROAD_SIGN, FLE_JOBS, FLE_VOCABULARY)
	}

}
