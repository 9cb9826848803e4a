/*
 * Maps the GraphQL ReportPlatform enum onto Kotlin constants whose rawValue is the exact wire
 * string.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Plateformes supportées pour les signalements
 */
enum class ReportPlatform(val rawValue: String) {
  ios("ios"),
  android("android"),
  web("web"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema list leaves out UNKNOWN__, which exists only on the client side.
     */
    val type: EnumType = EnumType("ReportPlatform", listOf("ios", "android", "web"))

    /**
     * Matching is case-sensitive: "android" returns android, while "Android" falls through to
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ReportPlatform = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__

    fun knownValues(): Array<ReportPlatform> = arrayOf(
            ios,
            android,
            web)
  }
}
