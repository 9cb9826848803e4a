/*
 * Describes one live video listing with a nullable title, a three-state status and a scheduled
 * start time.
 */
package com.garrino.examen.domain.live

import java.util.Date

class LiveVideo(
    val title: String?,
    val status: Status,
    val thumbnailUrl: String,
    val videoId: String,
    val scheduleStartTime: Date,
) {
    enum class Status {
        NONE,
        UP_COMING,
        LIVE
    }
}
