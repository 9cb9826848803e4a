/*
 * Pairs a platform name with its link, both optional in the JSON.
 */
package com.garrino.examen.data.premium.model

import com.google.gson.annotations.SerializedName

data class PlatformLinkEntity(
    @SerializedName("name") val name: String?,
    @SerializedName("link") val link: String?
)
