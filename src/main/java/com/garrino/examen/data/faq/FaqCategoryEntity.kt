/*
 * Gson model of one FAQ category: a title plus the list of its questions.
 */
package com.garrino.examen.data.faq

import com.google.gson.annotations.SerializedName

data class FaqCategoryEntity (
    @SerializedName("title")
    val title : String,
    @SerializedName("questionList")
    val questionList : List<FaqQuestionEntity>)
