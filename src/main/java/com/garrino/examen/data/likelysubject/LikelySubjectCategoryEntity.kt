/*
 * Gson model of one category in the remote JSON: its name, optional image URL and comment, and its
 * list of subjects.
 */
package com.garrino.examen.data.likelysubject

import com.google.gson.annotations.SerializedName

data class LikelySubjectCategoryEntity(

    @SerializedName("category_name")
    val categoryName: String,

    @SerializedName("category_image")
    val categoryImageUrl: String?,

    @SerializedName("comment")
    val comment: String?,

    @SerializedName("subjects")
    val subjectList: List<LikelySubjectEntity>
)
