/*
 * Turns video entities into domain LiveVideo items in their original order. An entity is dropped
 * when it has no live streaming details or no scheduled start time. Each item's status comes from
 * the snippet's liveBroadcastContent string.
 */
package com.garrino.examen.data.videos

import com.garrino.examen.data.videos.model.VideoEntity
import com.garrino.examen.domain.live.LiveVideo

fun liveVideoListMapper(videoEntityList: List<VideoEntity>): List<LiveVideo> {
    return buildList {
        videoEntityList.forEach {
            val liveStreamingDetailsEntity = it.liveStreamingDetailsEntity
            // Both null checks must pass before anything is added. With three entities where one
            // lacks details and one lacks a start time, only one LiveVideo is returned.
            liveStreamingDetailsEntity?.let { liveDetailEntity ->
                liveDetailEntity.scheduledStartTime?.let { scheduledStartTime ->
                    this.add(
                        LiveVideo(
                            title = it.snippetVideoEntity.title,
                            status= getStatusFromString(it.snippetVideoEntity.liveBroadcastContent),
                            thumbnailUrl = it.snippetVideoEntity.thumbnailsEntity.resourceEntity.url,
                            videoId = it.videoId,
                            scheduleStartTime = scheduledStartTime
                        )
                    )
                }
            }
        }
    }
}

/**
 * Any value other than live or upcoming maps to NONE, including unknown strings. For example,
 * "completed" gives NONE, so mapping never fails on a new status.
 */
private fun getStatusFromString(status : String) : LiveVideo.Status {
    return  when (status) {
        "live" -> LiveVideo.Status.LIVE
        "none" -> LiveVideo.Status.NONE
        "upcoming" -> LiveVideo.Status.UP_COMING
        else -> LiveVideo.Status.NONE
    }
}
