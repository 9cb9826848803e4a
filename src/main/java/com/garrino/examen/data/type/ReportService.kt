/*
 * Maps the GraphQL ReportService enum to Kotlin; each constant's rawValue equals its name, and
 * UNKNOWN__ absorbs unrecognised strings.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Services supportées
 */
enum class ReportService(val rawValue: String) {
  BAC("BAC"),
  CDR("CDR"),
  BREVET("BREVET"),
  ORTHOGRAPHE("ORTHOGRAPHE"),
  FEUVERT("FEUVERT"),
  TOEIC("TOEIC"),
  EXERCICE("EXERCICE"),
  GARRINO("GARRINO"),
  ORIENTATION("ORIENTATION"),
  ALTERNANCE("ALTERNANCE"),
  CLEA("CLEA"),
  SECOURS("SECOURS"),
  FONCTION_PUBLIQUE("FONCTION_PUBLIQUE"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * These thirteen names must stay in step with the constants and with knownValues; UNKNOWN__ is
     * left out because the schema list does not declare it.
     */
    val type: EnumType = EnumType("ReportService", listOf("BAC", "CDR", "BREVET", "ORTHOGRAPHE",
        "FEUVERT", "TOEIC", "EXERCICE", "GARRINO", "ORIENTATION", "ALTERNANCE", "CLEA",
        "SECOURS", "FONCTION_PUBLIQUE"))

    /**
     * Compares rawValue instead of calling valueOf, so an unknown string yields UNKNOWN__ rather
     * than an IllegalArgumentException.
     */
    fun safeValueOf(rawValue: String): ReportService = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__

    /**
     * Returns a new array on every call, listing every constant except UNKNOWN__.
     */
    fun knownValues(): Array<ReportService> = arrayOf(
            BAC,
            CDR,
            BREVET,
            ORTHOGRAPHE,
            FEUVERT,
            TOEIC,
            EXERCICE,
            GARRINO,
            ORIENTATION,
            ALTERNANCE,
            CLEA,
            SECOURS,
            FONCTION_PUBLIQUE)
  }
}
