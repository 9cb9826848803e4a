package com.garrino.time.model

/**
 * A time activity waiting to be uploaded; primaryKey is null until the row is stored.
 */
data class TimeDbActivity(
    val primaryKey: Long?,
    val dbActivityType: DbActivityType,
    val userId: String?,
    val startTimestamp: Long,
    val endTimestamp: Long
)
