/*
 * Holds one app entry that Gson fills from JSON: an image, its alt text, a description and
 * optional per-platform links.
 */
package com.garrino.examen.data.premium.model

import com.google.gson.annotations.SerializedName

data class DigiPassAppEntity(
    @SerializedName("image") val image: String?,
    @SerializedName("imageAltText") val imageAltText: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("platforms") val platforms: List<PlatformLinkEntity>?
)
