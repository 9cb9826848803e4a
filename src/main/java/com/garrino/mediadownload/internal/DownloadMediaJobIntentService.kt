/*
 * Downloads a list of media files over HTTP into a per-job folder under the app's files directory,
 * as background work of a JobIntentService. enqueueWork packs the list as JSON into an Intent,
 * records the job as RUNNING in the database and enqueues it. onHandleWork decodes the list, posts
 * an ongoing notification, records START and hands off to downloadMediaList, which streams each
 * media in order through downloadMedia and writeFile. Each file's byte progress is mapped to an
 * overall percentage that drives notification updates and database progress rows. The first
 * failing media stops the loop, and onHandleWork then records SUCCESS or FAILED and removes or
 * replaces the notification, always under the id jobId.hashCode().
 */
package com.garrino.mediadownload.internal

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import com.garrino.mediadownload.R
import com.garrino.mediadownload.internal.db.DownloadInfo
import com.garrino.mediadownload.internal.db.MediaDatabase
import com.garrino.mediadownload.model.DownloadMedia
import com.garrino.mediadownload.model.DownloadStatus
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Every request is enqueued under the same scheduler job id, so JobIntentService queues the work
 * items and handles them one at a time on its background worker.
 */
class DownloadMediaJobIntentService : JobIntentService() {
    companion object {
        private const val MEDIA_INTENT_KEY = "MEDIA_INTENT_KEY"
        private const val NOTIFICATION_CHANNEL_ID_INTENT_KEY = "NOTIFICATION_CHANNEL_ID_INTENT_KEY"
        private const val NOTIFICATION_TITLE_INTENT_KEY = "NOTIFICATION_TITLE_INTENT_KEY"
        private const val JOB_ID_INTENT_KEY = "JOB_ID_INTENT_KEY"
        private const val SHOW_LOGS = "SHOW_LOGS"
        /**
         * Fixed scheduler id shared by all enqueued work; the caller's string jobId is a separate
         * value carried inside the intent and used for the database rows and the notification id.
         */
        private const val JOB_ID = 1000
        internal const val TAG = "DownloadMediaJobIntentService"

        /**
         * Convenience method for enqueuing work in to this service.
         */
        fun enqueueWork(
            context: Context,
            jobId: String,
            notificationChannelId: String,
            notificationTitle: String?,
            list: List<DownloadMedia>,
            showLogs: Boolean
        ) {
            val intent = Intent(context, DownloadMediaJobIntentService::class.java).apply {
                putExtra(NOTIFICATION_CHANNEL_ID_INTENT_KEY, notificationChannelId)
                putExtra(NOTIFICATION_TITLE_INTENT_KEY, notificationTitle)
                putExtra(JOB_ID_INTENT_KEY, jobId)
                // The TypeToken keeps the generic element type for Gson, and onHandleWork decodes
                // the string with a matching token, so both sides must keep the same DownloadMedia
                // shape.
                putExtra(MEDIA_INTENT_KEY, Gson().toJson(list, object : TypeToken<List<DownloadMedia>>() {}.type))
                putExtra(SHOW_LOGS, showLogs)
            }
            // This RUNNING row with progress 0 is written on the caller's thread before the work
            // is queued, so the job is visible in the database while it waits.
            MediaDatabase.getInstance(context).downloadDao
                .insert(DownloadInfo(jobId, DownloadStatus.RUNNING.dbValue, 0))
            JobIntentService.enqueueWork(context, DownloadMediaJobIntentService::class.java, JOB_ID, intent)
        }
    }

    /**
     * Status rows for a job go RUNNING (at enqueue), START, repeated RUNNING progress updates,
     * then SUCCESS or FAILED.
     */
    override fun onHandleWork(intent: Intent) {
        // The jobId and channel id extras must be non-null or this throws; enqueueWork always
        // writes both.
        val jobId = intent.getStringExtra(JOB_ID_INTENT_KEY)!!
        val json = intent.getStringExtra(MEDIA_INTENT_KEY)
        val notificationChannelId = intent.getStringExtra(NOTIFICATION_CHANNEL_ID_INTENT_KEY)!!
        val notificationTitle = intent.getStringExtra(NOTIFICATION_TITLE_INTENT_KEY)
        val showLogs = intent.getBooleanExtra(SHOW_LOGS, false)

        val mediaList = Gson().fromJson<List<DownloadMedia>>(
            json,
            object : TypeToken<List<DownloadMedia?>?>() {}.type
        )

        // initialize notification builder
        val notificationManager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        // Clears any notification still shown for the same jobId, such as an earlier failure
        // warning, because the same string always yields the same hashCode id.
        notificationManager?.cancel(jobId.hashCode())
        val builder = NotificationCompat.Builder(applicationContext, notificationChannelId)
            .setContentTitle(notificationTitle)
            .setContentText(applicationContext.getString(R.string.media_download_notification_download_progress))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setSmallIcon(android.R.drawable.stat_sys_download)
        // The notification is posted before the START row is written, so the user sees the job as
        // soon as handling begins.
        notificationManager?.notify(jobId.hashCode(), builder.build())
        MediaDatabase.getInstance(applicationContext).downloadDao
            .insert(DownloadInfo(jobId, DownloadStatus.START.dbValue, 0))

        // do the work
        val downloadSuccessful = downloadMediaList(mediaList, builder, jobId, showLogs)
        // show error if download is not successful
        if (downloadSuccessful) {
            MediaDatabase.getInstance(applicationContext).downloadDao
                .insert(DownloadInfo(jobId, DownloadStatus.SUCCESS.dbValue, 0))
            // delete notification if download is successful
            notificationManager?.cancel(jobId.hashCode())
        } else {
            MediaDatabase.getInstance(applicationContext).downloadDao
                .insert(DownloadInfo(jobId, DownloadStatus.FAILED.dbValue, 0))
            // update notification if download is not successful
            builder.setProgress(100, 100, false)
            builder.setSmallIcon(android.R.drawable.stat_sys_warning)
            builder.setContentText(applicationContext.getString(R.string.media_download_notification_download_error))
            builder.setOngoing(false)
            notificationManager?.notify(jobId.hashCode(), builder.build())
        }
    }

    /**
     * Download medias.
     *
     * @param mediaToDownload A list of medias to download.
     * @return `true` if download is successful.
     */
    private fun downloadMediaList(
        mediaToDownload: List<DownloadMedia>,
        notificationBuilder: NotificationCompat.Builder,
        jobId: String,
        showLogs: Boolean
    ): Boolean {
        // A new client is built for each job, and full body logging is added only when showLogs is
        // set.
        val okHttpBuilder = OkHttpClient.Builder()
        if (showLogs) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            okHttpBuilder.addInterceptor(loggingInterceptor)
        }
        val client = okHttpBuilder.build()
        var totalProgress = 0f
        // Share of the 100 percent given to each file; with 4 media each gets 25. With an empty
        // list this is Infinity, but the loop never runs and the method returns true.
        val totalTicks = 100f / mediaToDownload.size
        val folder = getFolderForDownloadId(applicationContext, jobId)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        // loop on the list of medias to download
        mediaToDownload.forEach { media ->
            val fileName = media.getFileName(jobId)
            // Both thresholds restart at 0 for every media, while totalProgress carries the
            // percentage already earned by earlier files.
            var currentPercentNotification = 0
            var currentPercentDataBase = 0
            val downloadSuccessful = downloadMedia(media, folder, fileName, client, showLogs) { progress ->
                val newProgress = (totalProgress + totalTicks * progress).toInt()
                // The notification is rebuilt only when the integer percent rises, so there are at
                // most about 100 updates per job.
                if (newProgress > currentPercentNotification) {
                    currentPercentNotification = newProgress
                    updateNotificationProgress(newProgress, notificationBuilder, jobId)
                }
                // The database is written only when progress exceeds the last saved value by more
                // than 10; with the counter reset to 0 on file two, its first callback (from 25
                // upward) writes at once.
                if (newProgress > currentPercentDataBase + 10) {
                    if (showLogs) {
                        Log.d(TAG, "Downloading $fileName, current file progress : ${progress.times(100)}")
                    }
                    currentPercentDataBase = newProgress
                    updateProgressInDataBase(newProgress, jobId)
                }
            }
            // if one download is not successful, stop everything
            if (!downloadSuccessful) {
                // Returns from downloadMediaList itself, because forEach is inline, skipping the
                // remaining media; files already written stay in the folder.
                return false
            }
            // Adds this file's full share whatever the reported progress was, so after the last
            // file the total reaches 100.
            totalProgress += totalTicks
            if (showLogs) {
                Log.d(TAG, "Total download progress : $totalProgress")
            }
        }
        if (showLogs) {
            Log.d(TAG, "Download is over")
        }
        return true
    }

    /**
     * Download media from url.
     *
     * @param media A media to download.
     * @return `true` if download is successful.
     */
    private fun downloadMedia(
        media: DownloadMedia,
        folder: File,
        fileName: String,
        client: OkHttpClient,
        showLogs: Boolean,
        currentProgressCallback: ((Float) -> Unit)
    ): Boolean {
        try {
            // The request URL is media.url with media.dimensionString appended as plain string
            // concatenation.
            val request: Request = Request.Builder()
                .url(media.url + media.dimensionString)
                .get()
                .build()
            val responseCall = client.newCall(request)
            // Runs the call synchronously on the worker thread through Firebase Performance's
            // OkHttp wrapper.
            val response = FirebasePerfOkHttpClient.execute(responseCall)
            val responseBody = response.body
            // A non-success HTTP code or a missing body becomes an IOException, so network, HTTP
            // and write failures all end in the catch below and return false.
            if (response.isSuccessful && responseBody != null) {
                writeFile(responseBody, folder, fileName, currentProgressCallback, showLogs)
            } else {
                throw IOException("Error downloading media at " + request.url + " : HTTP(" + response.code + ") " + response.message)
            }
            return true
        } catch (e: Exception) {
            if (showLogs) {
                Log.e(TAG, e.message, e)
            }
            return false
        }
    }

    /**
     * Write downloaded file to storage if download is successful.
     */
    @Throws(IOException::class)
    private fun writeFile(
        body: ResponseBody,
        folder: File,
        fileName: String,
        currentProgressCallback: ((Float) -> Unit),
        showLogs: Boolean
    ) {
        // Becomes true only once the whole stream has been copied without an exception.
        var result = false
        val file = File(folder, fileName)
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            // contentLength() is -1 when the size is unknown. In that case no progress is
            // reported, and the size check at the end is skipped.
            val fileSize = body.contentLength()
            var fileSizeDownloaded = 0
            inputStream = body.byteStream()
            outputStream = FileOutputStream(file)
            val fileReader = ByteArray(4096)
            while (true) {
                // Reads up to 4096 bytes per pass; -1 marks the end of the body.
                val read: Int = inputStream.read(fileReader)
                if (read == -1) {
                    break
                }
                fileSizeDownloaded += read
                if (fileSize > 0) {
                    // Reports a fraction from 0 to 1; for example 2048 of 8192 bytes gives 0.25.
                    currentProgressCallback.invoke(fileSizeDownloaded.toFloat() / fileSize)
                }
                outputStream.write(fileReader, 0, read)
            }
            result = true
        } catch (e: Exception) {
            // A partial file is removed, so the final check below fails through both result and
            // file.exists().
            if (file.exists()) {
                file.delete()
            }
            if (showLogs) {
                Log.e(TAG, e.message, e)
            }
        } finally {
            // Errors while closing the streams are only logged and do not change result.
            try {
                outputStream?.close()
                inputStream?.close()
            } catch (e: IOException) {
                if (showLogs) {
                    Log.d(TAG, e.message, e)
                }
            }
        }
        // A file counts as complete only if the copy finished and its length on disk equals the
        // declared content length, when one is declared. Otherwise the IOException makes
        // downloadMedia return false.
        if (!result || !file.exists() || (body.contentLength() >= 0 && body.contentLength() != file.length())) {
            throw IOException("Error writing file " + file.path)
        } else if (showLogs) {
            Log.d(TAG, "Download over for file " + file.path + " (" + humanReadableByteCount(file.length()) + ")")
        }
    }

    /**
     * Update notification and send it.
     *
     * @param currentProgress Download progress in percent.
     */
    @VisibleForTesting
    fun updateNotificationProgress(
        currentProgress: Int,
        notificationBuilder: NotificationCompat.Builder,
        jobId: String
    ) {
        // Determinate bar with a maximum of 100, matching the percent computed in
        // downloadMediaList.
        notificationBuilder.setProgress(100, currentProgress, false)
        val notificationManager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        // Posting with the same jobId-based id replaces the ongoing notification instead of adding
        // a new one.
        notificationManager?.notify(jobId.hashCode(), notificationBuilder.build())
    }

    /**
     * Update progress in database every 10%.
     *
     * @param currentProgress Download progress in percent.
     */
    @VisibleForTesting
    fun updateProgressInDataBase(currentProgress: Int, jobId: String) {
        // Uses update rather than insert, rewriting the job's row as RUNNING with the new percent.
        MediaDatabase.getInstance(applicationContext).downloadDao
            .update(DownloadInfo(jobId, DownloadStatus.RUNNING.dbValue, currentProgress))
    }
}
