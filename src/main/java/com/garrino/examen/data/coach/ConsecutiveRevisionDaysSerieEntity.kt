package com.garrino.examen.data.coach

/**
 * The `ConsecutiveRevisionDaysSerieEntity` class holds the start and last timestamp,
 * in seconds, of a series of consecutive revision days.
 * The companion object exposes the table and column names.
 */
data class ConsecutiveRevisionDaysSerieEntity(
    val startTimestampInSec: Long,
    val lastTimestampInSec: Long
) {
    /**
     * These names must match the revision_timestamp table's actual columns. Renaming a constant
     * without migrating the table breaks queries built from them.
     */
    companion object {
        const val TABLE: String = "revision_timestamp"
        const val START_TIMESTAMP_IN_SEC: String = "start_timestamp_in_sec"
        const val LAST_TIMESTAMP_IN_SEC: String = "last_timestamp_in_sec"
    }
}
