/*
 * One section holds a required title, an optional image, subtitle and description, and an optional
 * list of nested app entries.
 */
package com.garrino.examen.data.premium.model

import com.google.gson.annotations.SerializedName

data class DigiPassSectionEntity(
    @SerializedName("image") val image: String?,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("products") val products: List<DigiPassAppEntity>?
)
