/*
 * Declares the Room database that holds the download_info table and hands out a single shared
 * instance per process through getInstance.
 */
package com.garrino.mediadownload.internal.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The state of the media downloads; one instance per process.
 */
@Database(entities = [DownloadInfo::class], version = 1)
abstract class MediaDatabase : RoomDatabase() {

    abstract val downloadDao: DownloadDao

    companion object {
        private const val DATABASE_NAME = "media_download.db"

        @Volatile
        private var instance: MediaDatabase? = null

        /**
         * Uses double-checked locking. The volatile field is read without a lock, and only the
         * first callers that find it null contend for the monitor. The second null check stops two
         * racing callers from each building a database. The application context is passed so that
         * no Activity or Service context is kept alive by the singleton.
         */
        fun getInstance(context: Context): MediaDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, MediaDatabase::class.java, DATABASE_NAME)
                    .build()
                    .also { instance = it }
            }
    }
}
