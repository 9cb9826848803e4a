/*
 * Room data access for the download table, addressed by the id column of DownloadInfo. Every read
 * and write is a plain blocking call.
 */
package com.garrino.mediadownload.internal.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.garrino.mediadownload.internal.db.DownloadInfo.Companion.ID
import com.garrino.mediadownload.internal.db.DownloadInfo.Companion.TABLE

@Dao
interface DownloadDao {

    /**
     * REPLACE, so each download keeps a single row holding its latest status.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(downloadInfo: DownloadInfo)

    /**
     * Matches the row by id. A download with no row is left without one.
     */
    @Update
    fun update(downloadInfo: DownloadInfo)

    @Query("DELETE FROM $TABLE")
    fun delete()

    @Query("DELETE FROM $TABLE WHERE $ID = :id")
    fun delete(id: String)

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM $TABLE WHERE $ID = :id")
    fun getDownloadInfo(id: String): DownloadInfo?

    @Query("SELECT * FROM $TABLE")
    fun getAllDownloadInfo(): List<DownloadInfo>
}
