/*
 * Gson shape of the terminale part of the JSON: three topic lists, where the mapper turns
 * finalTests into Level.tests.
 */
package com.garrino.examen.data.gradesimulator

import com.google.gson.annotations.SerializedName

data class TerminaleEntity(
    @SerializedName("continuousAssessment")
    val continuousAssessment: List<TopicEntity>,
    @SerializedName("finalTests")
    val finalTests: List<TopicEntity>,
    @SerializedName("optionalSubjects")
    val optionalSubjects: List<TopicEntity>
)
