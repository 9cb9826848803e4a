/*
 * Gson model of one FAQ question; answer is read from the JSON key "answser".
 */
package com.garrino.examen.data.faq

import com.google.gson.annotations.SerializedName

data class FaqQuestionEntity (
    @SerializedName("label")
    val label : String,
    @SerializedName("answser")
    val answer : String
)
