package com.garrino.examen.data.videos.model

import com.google.gson.annotations.SerializedName

/**
 * The key that the YouTube player is given.
 */
data class YoutubeApiKeyEntity(
    @SerializedName("key") val key: String
)
