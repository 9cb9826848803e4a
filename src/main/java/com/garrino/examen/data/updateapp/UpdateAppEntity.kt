/*
 * Gson target for one exam's update entry: an Android version number and its update text.
 */
package com.garrino.examen.data.updateapp

import com.google.gson.annotations.SerializedName

data class UpdateAppEntity(
    @SerializedName("android_version") val androidVersion: Int,
    @SerializedName("update_text") val updateText: String
)
