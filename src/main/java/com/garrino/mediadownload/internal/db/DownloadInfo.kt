/*
 * Describes one row of the download_info table, keyed by a text id, with a status number and a
 * progress number. The TABLE and column-name constants in the companion object are the names used
 * for that table and its columns.
 */
package com.garrino.mediadownload.internal.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garrino.mediadownload.model.DownloadStatus

/**
 * State of one download: its status value ([DownloadStatus.dbValue]) and its progress in percent.
 */
@Entity(tableName = DownloadInfo.TABLE)
data class DownloadInfo(
    @PrimaryKey
    @ColumnInfo(name = ID)
    val id: String,

    @ColumnInfo(name = STATUS)
    val statusValue: Int,

    @ColumnInfo(name = PROGRESS)
    val progress: Int
) {
    /**
     * Uses statusValue as an index into DownloadStatus.values(). A stored number outside 0 until
     * the number of constants throws instead of returning a status.
     */
    val status: DownloadStatus
        get() = DownloadStatus.values()[statusValue]

    companion object {
        const val TABLE = "download_info"
        const val ID = "id"
        const val STATUS = "status"
        const val PROGRESS = "progress"
    }
}
