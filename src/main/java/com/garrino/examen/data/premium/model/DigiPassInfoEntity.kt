/*
 * Groups the four sections Gson reads from the keys scholarSupport, languages, essentials and
 * orientation, all declared non-null, unlike the nested fields.
 */
package com.garrino.examen.data.premium.model

import com.google.gson.annotations.SerializedName

data class DigiPassInfoEntity(
    @SerializedName("scholarSupport") val scholarSupport: DigiPassSectionEntity,
    @SerializedName("languages") val languages: DigiPassSectionEntity,
    @SerializedName("essentials") val essentials: DigiPassSectionEntity,
    @SerializedName("orientation") val orientation: DigiPassSectionEntity
)
