/*
 * Maps the raw strings of the Timescale enum to constants. UNKNOWN__ is left out of the descriptor
 * list and out of knownValues.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.EnumType

enum class Timescale(
  val rawValue: String,
) {
  TODAY("TODAY"),
  THIS_WEEK("THIS_WEEK"),
  THIS_MONTH("THIS_MONTH"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "Timescale",
      values = listOf("TODAY", "THIS_WEEK", "THIS_MONTH")
    )

    /**
     * An unmatched string such as "THIS_YEAR" returns UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): Timescale = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__

    fun knownValues(): Array<Timescale> = arrayOf(
      TODAY,
      THIS_WEEK,
      THIS_MONTH
    )
  }
}
