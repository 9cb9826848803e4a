/*
 * One timed activity: its kind, plus start and end timestamps.
 */
package com.garrino.examen.domain.time.model

data class TimeActivity(
    val activityType: ActivityType,
    val startTimestamp: Long,
    val endTimestamp: Long
)
