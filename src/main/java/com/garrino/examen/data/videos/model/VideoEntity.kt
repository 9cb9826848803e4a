/*
 * Gson model of a video item: the id; the snippet with its title, broadcast state and
 * high-resolution thumbnail URL; and, optionally, the scheduled start of a live broadcast.
 */
package com.garrino.examen.data.videos.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A YouTube video with its snippet and, for a live broadcast, its streaming details.
 */
data class VideoEntity(
    @SerializedName("id") val videoId: String,
    @SerializedName("snippet") val snippetVideoEntity: SnippetVideoEntity,
    @SerializedName("liveStreamingDetails") val liveStreamingDetailsEntity: LiveStreamingDetailsEntity?
) {
    /**
     * liveBroadcastContent is "live", "upcoming" or "none".
     */
    data class SnippetVideoEntity(
        @SerializedName("title") val title: String?,
        @SerializedName("liveBroadcastContent") val liveBroadcastContent: String,
        @SerializedName("thumbnails") val thumbnailsEntity: ThumbnailsEntity
    )

    /**
     * Of the thumbnail sizes only "high" is mapped, so the image URL always comes from
     * thumbnails.high.url.
     */
    data class ThumbnailsEntity(
        @SerializedName("high") val resourceEntity: ResourceEntity
    )

    data class ResourceEntity(
        @SerializedName("url") val url: String
    )

    /**
     * scheduledStartTime stays null when the JSON has no such field, and so does the whole object
     * when liveStreamingDetails is absent.
     */
    data class LiveStreamingDetailsEntity(
        @SerializedName("scheduledStartTime") val scheduledStartTime: Date?
    )
}
