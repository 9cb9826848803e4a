/*
 * Gson-mapped news item for one exam category; newsActive decides whether the repository returns
 * it or null.
 */
package com.garrino.examen.data.news

import com.google.gson.annotations.SerializedName

data class NewsEntity(
    @SerializedName("news_active")
    val newsActive: Boolean,

    @SerializedName("title")
    val title: String,

    @SerializedName("body")
    val body: String
)
