/*
 * Repository that builds its own YoutubeService from the given context and forwards each call to
 * it. Entities come back as domain values, and the key entity is reduced to its key string.
 */
package com.garrino.examen.data.videos

import android.content.Context

import com.garrino.examen.domain.live.LiveVideo
import com.garrino.examen.domain.live.repository.VideoRepository

import io.reactivex.rxjava3.core.Single

class VideoRepositoryImpl(val context: Context) : VideoRepository {
    private val youtubeService: YoutubeService

    init {
        youtubeService = YoutubeService(context)
    }

    /**
     * The returned list can be shorter than the service's list, because the mapper drops videos
     * without a scheduled start time.
     */
    override suspend fun getLiveVideoList(channel: String): List<LiveVideo> {
        val liveVideoListEntity = youtubeService.getLiveVideoList(channel)
        return liveVideoListMapper(liveVideoListEntity)
    }
    override fun getYouTubeApiKey() : Single<String> {
        return youtubeService.getYouTubeApiKey().map { it.key }
    }
}
