/*
 * Gson model of one remote message: a display flag, a version number, and an optional title and
 * text.
 */
package com.garrino.examen.data.remotemessage

import com.google.gson.annotations.SerializedName

data class RemoteMessageEntity(
    @SerializedName("notif_android") val shouldDisplayMessage: Boolean,
    @SerializedName("message_version") val version: Int,
    @SerializedName("update_title") val title: String?,
    @SerializedName("update_text") val message: String?
)
