/*
 * Looks up a channel's live and upcoming videos through a lazily built Retrofit client and also
 * exposes an API-key request as an RxJava Single. getLiveVideoList runs on the IO dispatcher and
 * gathers video ids from two paged searches, one after the other. It merges and de-duplicates
 * those ids, then fetches their details in batches. Only videos with a scheduled start time are
 * returned.
 */
package com.garrino.examen.data.videos

import android.content.Context

import com.garrino.examen.data.videos.model.VideoEntity
import com.garrino.examen.data.videos.model.YoutubeApiKeyEntity

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class YoutubeService(context: Context) {
    /**
     * The Retrofit client is built on first access, so constructing the service makes no network
     * setup.
     */
    private val youtubeApi: IServiceYoutube by lazy {
        val httpClient = OkHttpClient.Builder()
        val retrofit = Retrofit.Builder()
            .baseUrl("https://videos.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient.build())
            .build()

        retrofit.create(IServiceYoutube::class.java)
    }




    suspend fun getLiveVideoList(channel: String): List<VideoEntity> = withContext(Dispatchers.IO) {
        // Get ongoing live video list
        val onGoingLiveVideoIdList = getOngoingLiveVideoIdList(channel)
        // Get upcoming video list
        val upcomingVideoIdList = getUpcomingVideoIdList(channel)

        val videoIdList = ArrayList<String>()

        videoIdList.addAll(onGoingLiveVideoIdList)
        videoIdList.addAll(upcomingVideoIdList)

        // An id that appears in both searches is fetched only once, and the ongoing ids stay ahead
        // of the upcoming ones.
        return@withContext callVideo(videoIdList.distinct())
    }


    private suspend fun getOngoingLiveVideoIdList(channelId: String, nextPageToken: String? = null): List<String> {
        val searchListResponse = youtubeApi.getVideoLiveList(
            channelId = channelId,
            nextPageToken = nextPageToken
        )

        val videoIdList = searchListResponse.searchEntityList.map { searchEntity -> searchEntity.id.videoId }

        // Each further page adds one level of recursion. Paging ends when the token is null or
        // blank, and each page's ids come before the ids of later pages.
        return if (!searchListResponse.nextPageToken.isNullOrBlank()) {
            videoIdList
                    .toMutableList()
                    .apply { addAll(getOngoingLiveVideoIdList(channelId, searchListResponse.nextPageToken)) }
        } else {
            videoIdList
        }
    }

    private suspend fun getUpcomingVideoIdList(channelId: String, nextPageToken: String? = null): List<String> {
        val searchListResponse = youtubeApi.getVideoUpcomingList(
            channelId = channelId,
            nextPageToken = nextPageToken
        )

        val videoIdList = searchListResponse.searchEntityList.map { searchEntity -> searchEntity.id.videoId }

        // Paging works the same way as in the ongoing search.
        return if (!searchListResponse.nextPageToken.isNullOrBlank()) {
            videoIdList
                .toMutableList()
                .apply { addAll(getUpcomingVideoIdList(channelId, searchListResponse.nextPageToken)) }
        } else {
            videoIdList
        }
    }

    private suspend fun callVideo(videoIdList: List<String>): List<VideoEntity> {
        // An empty id list returns at once without making a request.
        if(videoIdList.isEmpty()) return emptyList()

        val finalVideoList = ArrayList<VideoEntity>()

        // Ids are sent in comma-joined groups of at most 50 and requested one group at a time, so
        // 120 ids become requests of 50, 50 and 20.
        videoIdList.chunked(50).forEach { bigList ->
            val videoListResponse = youtubeApi.getVideo(bigList.joinToString(","))

            // Videos without streaming details or without a scheduledStartTime are dropped.
            finalVideoList.addAll(videoListResponse.items.filter { videoEntity ->
                videoEntity.liveStreamingDetailsEntity?.scheduledStartTime != null
            })
        }
        return finalVideoList
    }

    fun getYouTubeApiKey(): Single<YoutubeApiKeyEntity> {
        return youtubeApi.getYouTubeApiKey()
    }
}
