/*
 * Data contract that pairs a suspending live-video query with an RxJava Single for the YouTube API
 * key.
 */
package com.garrino.examen.domain.live.repository

import com.garrino.examen.domain.live.LiveVideo
import io.reactivex.rxjava3.core.Single

interface VideoRepository {
    suspend fun getLiveVideoList(channel: String): List<LiveVideo>
    fun getYouTubeApiKey(): Single<String>
}
