/*
 * Gson model of a download link, holding an icon image and a target url.
 */
package com.garrino.examen.data.about.model

import com.google.gson.annotations.SerializedName

data class DigiProductLinkData(
    @SerializedName("image")
    val image: String?,

    @SerializedName("url")
    val url: String?
)
