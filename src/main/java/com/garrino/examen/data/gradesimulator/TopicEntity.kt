/*
 * One topic from the JSON. Gson may leave icon null when the key is absent, and label and
 * coefficient pass unchanged to Topic.
 */
package com.garrino.examen.data.gradesimulator

import com.google.gson.annotations.SerializedName

data class TopicEntity(
    @SerializedName("label")
    val label: String,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("coefficient")
    val coefficient: Float
)
