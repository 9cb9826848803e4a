/*
 * Holds a user's first name, current consecutive revision days and record.
 */
package com.garrino.examen.coach

data class ConsecutiveRevisionDaysModel(
    val firstName: String?,
    val consecutiveRevisionDays: Int,
    val record: Int
)
