/*
 * Gson model for one answer option: its stored value, an optional label, and a next string.
 */
package com.garrino.examen.data.orientation.model

import com.google.gson.annotations.SerializedName

data class FormAnswerData(
        @SerializedName("value") val value: String,
        @SerializedName("label") val label: String?,
        @SerializedName("next") val next: String
)
