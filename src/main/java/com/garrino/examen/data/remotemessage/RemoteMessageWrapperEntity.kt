/*
 * Gson root of the message document, holding one message entry per exam type under "brevet" and
 * "bac".
 */
package com.garrino.examen.data.remotemessage

import com.google.gson.annotations.SerializedName

data class RemoteMessageWrapperEntity(
    @SerializedName("brevet") val brevetRemoteMessage: RemoteMessageEntity?,
    @SerializedName("bac") val bacRemoteMessage: RemoteMessageEntity,
)
