/*
 * Maps the raw strings of the Status enum to constants. UNKNOWN__ catches any server value that is
 * not listed, and it is left out of both the type descriptor and knownValues.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.EnumType

enum class Status(
  val rawValue: String,
) {
  DRAFT("DRAFT"),
  PENDING("PENDING"),
  VALIDATED("VALIDATED"),
  REJECTED("REJECTED"),
  PUBLISHED("PUBLISHED"),
  OBSOLETE("OBSOLETE"),
  ARCHIVED("ARCHIVED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "Status",
      values = listOf("DRAFT", "PENDING", "VALIDATED", "REJECTED", "PUBLISHED", "OBSOLETE",
          "ARCHIVED")
    )

    /**
     * Searches all constants in turn, so "DELETED" matches none and yields UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): Status = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__

    fun knownValues(): Array<Status> = arrayOf(
      DRAFT,
      PENDING,
      VALIDATED,
      REJECTED,
      PUBLISHED,
      OBSOLETE,
      ARCHIVED
    )
  }
}
