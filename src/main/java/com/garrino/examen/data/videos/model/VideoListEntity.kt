package com.garrino.examen.data.videos.model

import com.google.gson.annotations.SerializedName

/**
 * The videos that a YouTube videos request returns.
 */
data class VideoListEntity(
    @SerializedName("items") val items: List<VideoEntity>
)
