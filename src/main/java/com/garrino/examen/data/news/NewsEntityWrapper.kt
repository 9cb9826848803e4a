/*
 * Top-level object of the news JSON, holding exactly one news item per exam category: general bac,
 * technological bac and troisieme.
 */
package com.garrino.examen.data.news

import com.google.gson.annotations.SerializedName

data class NewsEntityWrapper(
    @SerializedName("bac_general")
    val newsBacGeneral: NewsEntity,

    @SerializedName("bac_techno")
    val newsBacTechno: NewsEntity,

    @SerializedName("troisieme")
    val newsTroisieme: NewsEntity
)
