/*
 * Gson maps the four hyphenated JSON keys onto these nullable strings, so a key missing from the
 * payload leaves its field null.
 */
package com.garrino.examen.data.about.model

import com.google.gson.annotations.SerializedName

data class TopScreenInfoData(
    @SerializedName("company-picture")
    val companyPictureUrl: String?,

    @SerializedName("company-logo")
    val companyLogoUrl: String?,

    @SerializedName("wording-garrino")
    val companyDescription: String?,

    @SerializedName("wording-pass")
    val digiPassDescription: String?
)
