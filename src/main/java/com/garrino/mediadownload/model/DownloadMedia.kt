/*
 * Describes one media file to fetch for a download id. The optional width and height select a
 * resized copy, and the stored file name and dimension text come from shared helpers fed with
 * those values.
 */
package com.garrino.mediadownload.model

import com.garrino.mediadownload.internal.getMediaDimensionString
import com.garrino.mediadownload.internal.getMediaFileName

/**
 * One media file to download for a download id. A width or height asks for a resized copy, which
 * is stored under its own file name.
 *
 * @param downloadId id of the media
 * @param downloadUrl address of the media, without size
 */
data class DownloadMedia(
    val downloadId: String,
    val downloadUrl: String,
    val imageWidth: Int? = null,
    val imageHeight: Int? = null
) {
    /**
     * Returns downloadUrl unchanged.
     */
    val url: String
        get() = downloadUrl

    /**
     * Computed on every read from the current width and height via getMediaDimensionString, so it
     * is never cached.
     */
    val dimensionString: String
        get() = getMediaDimensionString(imageWidth, imageHeight)

    /**
     * Name of the file stored for this media under the given download (job) id.
     */
    fun getFileName(jobId: String): String = getMediaFileName(jobId, downloadId, imageWidth, imageHeight)
}
