/*
 * Holds one review as Gson reads it from the pseudo, mark and comment JSON keys.
 */
package com.garrino.examen.data.review

import com.google.gson.annotations.SerializedName

data class ReviewEntity(
    @SerializedName("pseudo")
    val pseudo: String,
    @SerializedName("mark")
    val mark: Int,
    @SerializedName("comment")
    val comment: String
)
