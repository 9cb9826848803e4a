/*
 * Lists the student intents, each holding its GraphQL raw value, and uses UNKNOWN__ as the
 * fallback for strings that match no intent.
 */
package com.norvanor.type

import com.apollographql.apollo3.api.EnumType

enum class StudentIntent(
  val rawValue: String
) {
      Diploma ("Diploma"),

      Job ("Job"),

      Sector ("Sector"),

      School_Type ("School_Type"),

      School_Name ("School_Name"),

      /**
       * UNKNOWN__ is left out of both type.values and knownValues().
       */
      UNKNOWN__("UNKNOWN__");


      companion object {
    val type: EnumType = EnumType(
      name = "StudentIntent",
      values = listOf(
        "Diploma",
        "Job",
        "Sector",
        "School_Type",
        "School_Name"
      )
    )

    fun knownValues(): Array<StudentIntent> = arrayOf(
      Diploma,
      Job,
      Sector,
      School_Type,
      School_Name,
    )

    /**
     * Compares rawValue case-sensitively with every constant in turn, so "diploma" or any unlisted
     * text returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): StudentIntent {
      values().forEach {
        if(it.rawValue == rawValue) {
          return it
        }
      }
      return StudentIntent.UNKNOWN__
    }
  }
}
