/*
 * Groups the topic data for two levels, premiere and terminale, each held as a Level.
 */
package com.garrino.examen.domain.gradesimulator

data class GradeSimulator(
    val premiere: Level,
    val terminale: Level
)
