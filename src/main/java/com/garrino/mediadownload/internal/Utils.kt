package com.garrino.mediadownload.internal

import android.content.Context
import java.io.File
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

/**
 * Get download folder for the given download ID.
 */
internal fun getFolderForDownloadId(applicationContext: Context, downloadId: String): File {
    // Each job gets its own folder, filesDir/media/<downloadId>/, inside the shared folder
    // returned by getMediaFolder.
    return File(applicationContext.filesDir.path + "/media/" + downloadId + "/")
}

/**
 * Get global media folder.
 */
internal fun getMediaFolder(applicationContext: Context): File {
    return File(applicationContext.filesDir.path + "/media/")
}

/**
 * Get media name according to its info.
 */
internal fun getMediaFileName(
    downloadId: String,
    mediaId: String,
    widthInPx: Int? = null,
    heightInPx: Int? = null
): String {
    // For example, "d1", "m2", 640, null gives "d1_m2_w640".
    return downloadId + "_" + mediaId + getMediaDimensionString(widthInPx, heightInPx)
}

/**
 * Get string containing media dimension, usable in file name.
 */
internal fun getMediaDimensionString(widthInPx: Int?, heightInPx: Int?): String {
    // Example outputs: (100, 200) gives "_w100h200", (100, null) gives "_w100", (null, 200) gives
    // "_h200", and (null, null) gives "".
    return if (widthInPx != null || heightInPx != null) 
        (if (widthInPx != null) "_w$widthInPx" else "_") + if (heightInPx != null) "h$heightInPx" else ""
    else ""
}

/**
 * Get readable size for the given byte count.
 */
internal fun humanReadableByteCount(bytes: Long): String {
    val unit = 1000
    if (bytes < unit) return "$bytes B"
    // The exponent uses base 1000 logarithms. For example, 1500 bytes gives exp 1, which selects
    // "k" and yields "1.5 kB". Long.MAX_VALUE is about 9.2e18, which gives exp 6 ("E"), so the
    // index stays in range.
    val exp = (ln(bytes.toDouble()) / ln(unit.toDouble())).toInt()
    val pre = "kMGTPE"[exp - 1]
    return String.format(Locale.getDefault(), "%.1f %sB", bytes / unit.toDouble().pow(exp.toDouble()), pre)
}
