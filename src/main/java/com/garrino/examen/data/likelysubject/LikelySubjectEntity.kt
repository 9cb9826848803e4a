/*
 * Gson model of one subject entry: its name and integer level.
 */
package com.garrino.examen.data.likelysubject

import com.google.gson.annotations.SerializedName

data class LikelySubjectEntity(

    @SerializedName("name")
    val name: String,

    @SerializedName("level")
    val level: Int
)
