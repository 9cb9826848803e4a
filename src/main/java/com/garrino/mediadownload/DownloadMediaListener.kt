/*
 * Keeps the callbacks per download id in a map guarded by its own lock. A Room invalidation
 * observer on the download table is registered while at least one callback is connected. Database
 * reads and observer changes run on one single-thread executor, so they happen in the order they
 * were requested, and results reach the main thread through a Handler. On any change to the table,
 * every connected id is read again and its callbacks are told the current status.
 */
package com.garrino.mediadownload

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.room.InvalidationTracker
import com.garrino.mediadownload.internal.db.DownloadInfo
import com.garrino.mediadownload.internal.db.MediaDatabase
import com.garrino.mediadownload.model.DownloadStatus
import java.util.concurrent.Executors

/**
 * Tells the connected callbacks the state of their download: at once when connected, then each
 * time the stored download state changes. Callbacks are called on the main thread.
 */
class DownloadMediaListener(
    private val applicationContext: Context,
    private val showLogs: Boolean
) {
    private val callbacks = HashMap<String, MutableList<DownloadCallback>>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val executor = Executors.newSingleThreadExecutor()
    private val database by lazy { MediaDatabase.getInstance(applicationContext) }

    private val observer = object : InvalidationTracker.Observer(DownloadInfo.TABLE) {
        override fun onInvalidated(tables: Set<String>) {
            // The keys are copied under the lock, so connect and disconnect can change the map
            // while the ids are being read.
            synchronized(callbacks) { callbacks.keys.toList() }.forEach { notifyCallbacks(it) }
        }
    }

    fun connect(downloadId: String, callback: DownloadCallback) {
        val firstCallback = synchronized(callbacks) {
            // An empty map before this add means no observer is registered yet.
            val empty = callbacks.isEmpty()
            callbacks.getOrPut(downloadId) { mutableListOf() }.add(callback)
            empty
        }
        executor.execute {
            // Added on the executor, so this runs after any removal that disconnect queued
            // earlier.
            if (firstCallback) {
                database.invalidationTracker.addObserver(observer)
            }
            // This first read gives a new callback the stored state without waiting for a change.
            notifyCallbacks(downloadId)
        }
    }

    fun disconnect(downloadId: String, callback: DownloadCallback) {
        val noCallbackLeft = synchronized(callbacks) {
            callbacks[downloadId]?.let {
                it.remove(callback)
                if (it.isEmpty()) {
                    callbacks.remove(downloadId)
                }
            }
            callbacks.isEmpty()
        }
        // The observer is only removed once no download has callbacks left.
        if (noCallbackLeft) {
            executor.execute { database.invalidationTracker.removeObserver(observer) }
        }
    }

    /** Drops every connected callback. */
    fun disconnect() {
        synchronized(callbacks) { callbacks.clear() }
        executor.execute { database.invalidationTracker.removeObserver(observer) }
    }

    private fun notifyCallbacks(downloadId: String) {
        val downloadInfo = database.downloadDao.getDownloadInfo(downloadId)
        if (showLogs) {
            Log.d(TAG, "Download $downloadId: ${downloadInfo?.status} ${downloadInfo?.progress}")
        }
        mainHandler.post {
            // The callback list is read when the post runs, so a callback disconnected in between
            // is not called.
            synchronized(callbacks) { callbacks[downloadId]?.toList() }?.forEach {
                // A missing row (null) or any other status is reported as onStop. A RUNNING row
                // with progress 40 gives onProgress(40).
                when (downloadInfo?.status) {
                    DownloadStatus.START -> it.onStart()
                    DownloadStatus.RUNNING -> it.onProgress(downloadInfo.progress)
                    DownloadStatus.SUCCESS -> it.onSuccess()
                    else -> it.onStop()
                }
            }
        }
    }

    companion object {
        private const val TAG = "DownloadMediaListener"
    }
}
