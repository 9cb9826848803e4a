/*
 * Maps the GraphQL AccessType enum to Kotlin constants, with UNKNOWN__ catching any server value
 * not known here.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * ## API
 * Different access types
 */
enum class AccessType(val rawValue: String) {
    FREE("FREE"),
    PREMIUM("PREMIUM"),
    FREE_COMPLETE("FREE_COMPLETE"),

    /** Auto generated constant for unknown enum values */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(name = "AccessType", values = listOf("FREE", "PREMIUM",
            "FREE_COMPLETE"))

        /**
         * Linear match on raw value, so an unmatched string like "TRIAL" yields UNKNOWN__ rather
         * than throwing.
         */
        fun safeValueOf(rawValue: String): AccessType {
            for (v in values()) {
                if (v.rawValue == rawValue) {
                    return v
                }
            }
            return UNKNOWN__
        }

        /**
         * Excludes UNKNOWN__, matching the schema's value list above.
         */
        fun knownValues(): Array<AccessType> = arrayOf(FREE, PREMIUM, FREE_COMPLETE)
    }
}
