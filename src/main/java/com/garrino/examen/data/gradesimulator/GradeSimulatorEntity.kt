/*
 * Top-level JSON shape that Gson fills from a simulator file, with one entity for each school
 * year.
 */
package com.garrino.examen.data.gradesimulator

import com.google.gson.annotations.SerializedName

data class GradeSimulatorEntity(
    @SerializedName("premiere")
    val premiere: PremiereEntity,
    @SerializedName("terminale")
    val terminale: TerminaleEntity
)
