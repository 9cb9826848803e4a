package com.garrino.examen.data.coach

/**
 * The `ConsecutiveRevisionDaysSerieDao` interface provides functions to fetch and store
 * `ConsecutiveRevisionDaysSerieEntity` series.
 */
interface ConsecutiveRevisionDaysSerieDao {
    /**
     * Returns null when no series is stored. The same applies to getLongestSerie.
     */
    fun getLastSerie(): ConsecutiveRevisionDaysSerieEntity?

    fun getLongestSerie(): ConsecutiveRevisionDaysSerieEntity?

    fun insertOrUpdateTimestamp(serie: ConsecutiveRevisionDaysSerieEntity)
}
