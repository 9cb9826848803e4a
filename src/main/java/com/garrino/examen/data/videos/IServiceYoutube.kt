/*
 * Declares the Retrofit endpoints the video data layer calls. One call fetches an API key as an
 * RxJava Single, sending a key in the X-API-KEY header. Three suspend calls hit the YouTube Data
 * API v3 search and videos paths. The two search calls are the same except for the default
 * eventType, live or upcoming. The videos call asks for liveStreamingDetails, which is the part
 * whose scheduled start time the mapper needs before it keeps a video.
 */
package com.garrino.examen.data.videos

import com.garrino.examen.data.videos.model.SearchListEntity
import com.garrino.examen.data.videos.model.VideoListEntity
import com.garrino.examen.data.videos.model.YoutubeApiKeyEntity

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface  IServiceYoutube {
    @GET("api-key")
    fun getYouTubeApiKey(@Header("X-API-KEY") digiApiKey : String = "YOUR_API_KEY_HERE") : Single<YoutubeApiKeyEntity>

    /**
     * With encoded = true, the comma in the part value is sent as written rather than
     * percent-encoded again. nextPageToken has no default, so every caller must pass it; when it
     * is null, Retrofit leaves the pageToken parameter out.
     */
    @GET("youtube/v3/search")
    suspend fun getVideoLiveList(@Query("channelId") channelId : String,
                                 @Query("part", encoded = true) part: String = "snippet,id",
                                 @Query("type") type: String = "video",
                                 @Query("maxResults") maxResults: Int = 50,
                                 @Query("eventType") eventType: String = "live",
                                 @Query("pageToken") nextPageToken: String?,) : SearchListEntity

    @GET("youtube/v3/search")
    suspend fun getVideoUpcomingList(@Query("channelId") channelId : String,
                                 @Query("part", encoded = true) part: String = "snippet,id",
                                 @Query("type") type: String = "video",
                                 @Query("maxResults") maxResults: Int = 50,
                                 @Query("eventType") eventType: String = "upcoming",
                                 @Query("pageToken") nextPageToken: String?,) : SearchListEntity

    /**
     * The id query takes a single string, so several video ids have to be joined by the caller
     * into that one value.
     */
    @GET("youtube/v3/videos")
    suspend fun getVideo(@Query("id") videoIdListString : String,
                 @Query("part", encoded = true) part: String = "snippet,liveStreamingDetails") : VideoListEntity
}
