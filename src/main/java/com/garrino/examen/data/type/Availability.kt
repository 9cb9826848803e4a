/*
 * Maps the GraphQL Availability enum to Kotlin constants, with UNKNOWN__ catching values this
 * client does not know.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * ## API
 * Item's availability.
 */
enum class Availability(val rawValue: String) {
    AVAILABLE("AVAILABLE"),
    UNAVAILABLE("UNAVAILABLE"),

    /** Auto generated constant for unknown enum values */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(name = "Availability", values = listOf("AVAILABLE",
            "UNAVAILABLE"))

        /**
         * Linear match on raw value, so any string other than the two known ones yields UNKNOWN__
         * instead of throwing.
         */
        fun safeValueOf(rawValue: String): Availability {
            for (v in values()) {
                if (v.rawValue == rawValue) {
                    return v
                }
            }
            return UNKNOWN__
        }

        fun knownValues(): Array<Availability> = arrayOf(AVAILABLE, UNAVAILABLE)
    }
}
