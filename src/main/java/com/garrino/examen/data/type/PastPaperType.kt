/*
 * Enum mirroring the GraphQL PastPaperType, with a client-only fallback for values it does not
 * recognize.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * An enum type of paper types.
 */
enum class PastPaperType(val rawValue: String) {
  PAPER("PAPER"),
  CORRECTION("CORRECTION"),
  CORRECTED_PAPER("CORRECTED_PAPER"),
  /**
   * UNKNOWN__ is left out of both type and knownValues, so it is never a real schema value.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType(
          name = "PastPaperType",
          values = listOf(
            "PAPER",
            "CORRECTION",
            "CORRECTED_PAPER"
          )
        )
    /**
     * Checks every constant's rawValue in turn, and an unmatched string such as "DRAFT" gives
     * UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): PastPaperType {
      PastPaperType.values().forEach {
        if (it.rawValue == rawValue) return it
      }
      return UNKNOWN__
    }

    fun knownValues() = arrayOf(
          PAPER,
          CORRECTION,
          CORRECTED_PAPER
        )
  }
}
