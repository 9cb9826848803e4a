/*
 * Gson model of the root JSON object; each section is nullable because Gson leaves absent keys
 * null.
 */
package com.garrino.examen.data.about.model

import com.google.gson.annotations.SerializedName

internal data class AboutInfoData(

    @SerializedName("top-screen")
    val topScreen: TopScreenInfoData?,

    @SerializedName("products-list")
    val productList: List<DigiProductData>?,

    @SerializedName("partners-list")
    val partnerList: List<DigiPartnerData>?
)
