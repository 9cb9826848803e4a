/*
 * Holds a nullable grade sum, a coefficient sum and a missing-grade flag.
 */
package com.garrino.examen.gradesimulator

data class AverageModel(
    val gradeSum: Float?,
    val coefSum: Float,
    val missingGrade: Boolean
)
