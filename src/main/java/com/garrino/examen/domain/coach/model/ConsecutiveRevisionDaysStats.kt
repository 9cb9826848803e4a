/*
 * Pairs the current run of consecutive revision days with the best run recorded.
 */
package com.garrino.examen.domain.coach.model

data class ConsecutiveRevisionDaysStats(
    val currentDaysInSerie: Int,
    val record: Int,
)
