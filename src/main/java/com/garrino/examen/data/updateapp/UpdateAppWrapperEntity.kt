/*
 * Gson target for the whole update JSON: one entry under the brevet key and one under bac.
 */
package com.garrino.examen.data.updateapp

import com.google.gson.annotations.SerializedName

data class UpdateAppWrapperEntity(
    @SerializedName("brevet") val brevetUpdateApp: UpdateAppEntity,
    @SerializedName("bac") val bacUpdateApp: UpdateAppEntity
)
