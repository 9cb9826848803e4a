/*
 * Enum mirroring the GraphQL QuestionType with six schema values, plus UNKNOWN__ for strings that
 * match none of them.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * An enum describing a question type.
 */
enum class QuestionType(val rawValue: String) {
  QCM_SINGLE("QCM_SINGLE"),
  QCM_MULTIPLE("QCM_MULTIPLE"),
  MISSING_WORD_UNIQUE("MISSING_WORD_UNIQUE"),
  MISSING_WORD_MULTIPLE("MISSING_WORD_MULTIPLE"),
  MISSING_WORD_FREETEXT("MISSING_WORD_FREETEXT"),
  MIXED_SENTENCE("MIXED_SENTENCE"),
  /**
   * UNKNOWN__ is only a client-side fallback, so it is absent from type and from knownValues.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Schema descriptor listing the six server values, which must stay in step with the constants
     * above.
     */
    val type = EnumType(
          name = "QuestionType",
          values = listOf(
            "QCM_SINGLE",
            "QCM_MULTIPLE",
            "MISSING_WORD_UNIQUE",
            "MISSING_WORD_MULTIPLE",
            "MISSING_WORD_FREETEXT",
            "MIXED_SENTENCE"
          )
        )
    /**
     * Scans all constants by rawValue with an exact, case-sensitive match, so "qcm_single" falls
     * through to UNKNOWN__ rather than throwing; any new server value that is not added here also
     * maps to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): QuestionType {
      QuestionType.values().forEach {
        if (it.rawValue == rawValue) return it
      }
      return UNKNOWN__
    }

    fun knownValues() = arrayOf(
          QCM_SINGLE,
          QCM_MULTIPLE,
          MISSING_WORD_UNIQUE,
          MISSING_WORD_MULTIPLE,
          MISSING_WORD_FREETEXT,
          MIXED_SENTENCE
        )
  }
}
