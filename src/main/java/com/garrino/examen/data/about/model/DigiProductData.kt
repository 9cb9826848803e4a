/*
 * Gson model of one product entry with hyphenated JSON keys; the android and web links share one
 * type, and the mapper prefers android unless its url is blank.
 */
package com.garrino.examen.data.about.model

import com.google.gson.annotations.SerializedName

data class DigiProductData(

    @SerializedName("product-name")
    val productName: String?,

    @SerializedName("product-logo")
    val productLogo: String?,

    @SerializedName("product-description")
    val productDescription: String?,

    @SerializedName("android")
    val androidLink: DigiProductLinkData?,

    @SerializedName("web")
    val webLink: DigiProductLinkData?
)
