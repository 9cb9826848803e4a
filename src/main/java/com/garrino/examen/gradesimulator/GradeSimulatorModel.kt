/*
 * Pairs the premiere and terminale level models as one Serializable value.
 */
package com.garrino.examen.gradesimulator

import java.io.Serializable

data class GradeSimulatorModel(
    val premiere: LevelModel,
    val terminale: LevelModel
) : Serializable
