/*
 * Gson model of one search response page. Each video id sits two levels deep, at
 * items[].id.videoId.
 */
package com.garrino.examen.data.videos.model

import com.google.gson.annotations.SerializedName

/**
 * One page of a YouTube search; nextPageToken is absent on the last page.
 */
data class SearchListEntity(
    @SerializedName("nextPageToken") val nextPageToken: String?,
    @SerializedName("items") val searchEntityList: List<SearchEntity>
) {
    /**
     * Only the id object of each result is mapped; Gson skips the other JSON fields.
     */
    data class SearchEntity(
        @SerializedName("id") val id: SearchIdEntity
    )

    data class SearchIdEntity(
        @SerializedName("videoId") val videoId: String
    )
}
