/*
 * Gson model of a form question: its reference, label and type, optional min and max bounds, and
 * the answer options it offers.
 */
package com.garrino.examen.data.orientation.model

import com.google.gson.annotations.SerializedName

data class FormQuestionData(
        @SerializedName("reference") val reference: String,
        @SerializedName("label") val label: String,
        @SerializedName("type") val type: String,
        @SerializedName("min") val min: Int?,
        @SerializedName("max") val max: Int?,
        @SerializedName("values") val values: List<FormAnswerData>)
