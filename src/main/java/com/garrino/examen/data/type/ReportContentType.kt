/*
 * Maps the GraphQL ReportContentType enum to Kotlin, with UNKNOWN__ catching server values this
 * client does not know.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.EnumType

enum class ReportContentType(val rawValue: String) {
  quiz("quiz"),
  lesson("lesson"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ReportContentType", listOf("quiz", "lesson"))

    /**
     * Linear search over values(); an unmatched string such as "video" returns UNKNOWN__ instead
     * of throwing.
     */
    fun safeValueOf(rawValue: String): ReportContentType = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__

    /**
     * Lists every constant except UNKNOWN__.
     */
    fun knownValues(): Array<ReportContentType> = arrayOf(
            quiz,
            lesson)
  }
}
