/*
 * Gson shape of the premiere part of the JSON: three topic lists, where the mapper turns
 * anticipatedTests into Level.tests.
 */
package com.garrino.examen.data.gradesimulator

import com.google.gson.annotations.SerializedName

data class PremiereEntity(
    @SerializedName("continuousAssessment")
    val continuousAssessment: List<TopicEntity>,
    @SerializedName("anticipatedTests")
    val anticipatedTests: List<TopicEntity>,
    @SerializedName("optionalSubjects")
    val optionalSubjects: List<TopicEntity>
)
