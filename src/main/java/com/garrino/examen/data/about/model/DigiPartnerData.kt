/*
 * Gson model of one partner entry; both fields may be null, and the mapper substitutes empty
 * strings.
 */
package com.garrino.examen.data.about.model

import com.google.gson.annotations.SerializedName

data class DigiPartnerData(

    @SerializedName("partner-name")
    val partnerName: String?,

    @SerializedName("partner-description")
    val partnerDescription: String?
)
