/*
 * Returns a channel's live videos from the repository, earliest scheduled start first.
 */
package com.garrino.examen.domain.live.interactor

import com.garrino.examen.domain.live.LiveVideo
import com.garrino.examen.domain.live.repository.VideoRepository

class GetLiveVideoList(private val videoRepository: VideoRepository) {
    suspend fun execute(channel: String): List<LiveVideo> {
        // The sort is stable, so videos with equal start times keep the repository's order.
        return videoRepository.getLiveVideoList(channel).sortedBy { it.scheduleStartTime }
    }
}
