package com.garrino.mediadownload

import android.content.Context
import com.garrino.mediadownload.internal.DownloadMediaJobIntentService
import com.garrino.mediadownload.internal.getFolderForDownloadId
import com.garrino.mediadownload.internal.getMediaFileName
import com.garrino.mediadownload.internal.getMediaFolder
import com.garrino.mediadownload.internal.humanReadableByteCount
import com.garrino.mediadownload.internal.db.MediaDatabase
import com.garrino.mediadownload.model.DownloadMedia
import com.garrino.mediadownload.model.DownloadStatus
import java.io.File
import java.io.IOException
import kotlin.io.FileAlreadyExistsException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All storage and database access goes through the given context, so an application context avoids
 * holding on to an Activity.
 */
class MediaManager(
    private val applicationContext: Context
) {

    /**
     * Will attempt to download the provided media in the intent
     *
     * @param mediaToDownload the media to download
     * @param downloadId The id the download will be associated with
     */
    suspend fun startMediaListDownload(
        mediaToDownload: List<DownloadMedia>,
        downloadId: String,
        notificationTitle: String,
        notificationChannelId: String,
        showLogs: Boolean = false
    ) = withContext(Dispatchers.IO) {
        // Work is handed to the job service; this returns once enqueued, not when downloads
        // finish.
        DownloadMediaJobIntentService.enqueueWork(
            applicationContext,
            downloadId,
            notificationChannelId,
            notificationTitle,
            mediaToDownload,
            showLogs
        )
    }

    /**
     * Returns the download status of the associated downloadId
     *
     * @param downloadId the associated downloadId
     *
     * @return [DownloadStatus] the download status. May be null if a download with this id has never been started
     */
    suspend fun getDownloadStatus(downloadId: String): DownloadStatus? =
        withContext(Dispatchers.IO) {
            MediaDatabase.getInstance(applicationContext)
                .downloadDao
                .getDownloadInfo(downloadId)?.status
        }

    /**
     * Lists every id with a stored download record, whatever its status.
     */
    suspend fun getAllDownloadedItemsId(): List<String> = withContext(Dispatchers.IO) {
        MediaDatabase.getInstance(applicationContext)
            .downloadDao
            .getAllDownloadInfo()
            .map { it.id }
    }

    /**
     * Deletes the downloaded media associated with the provided downloadId
     *
     * @param downloadId the associated downloadId
     */
    suspend fun deleteDownloadedMediaByDownloadId(downloadId: String) =
        withContext(Dispatchers.IO) {
            //Delete the download folder associated with the downloadId
            getFolderForDownloadId(applicationContext, downloadId).deleteRecursively()

            //Delete its associated download information in the database
            MediaDatabase.getInstance(applicationContext)
                .downloadDao
                .delete(downloadId)
        }

    /**
     * Deletes all the downloaded media
     *
     */
    suspend fun deleteAllDownloadedMedia() = withContext(Dispatchers.IO) {
        //Delete the download folder
        getMediaFolder(applicationContext).deleteRecursively()

        //Delete all the info about downloads in the database
        MediaDatabase.getInstance(applicationContext)
            .downloadDao
            .delete()
    }

    /**
     * Returns the size of the folder occupied by the downloaded media
     *
     * @return Human readable size of the media folder
     */
    suspend fun getHumanReadableMediaFolderSize() = humanReadableByteCount(getMediaFolderSize())

    /**
     * Returns the size of the folder occupied by the downloaded media
     *
     * @return Size of the media folder
     */
    suspend fun getMediaFolderSize(): Long = withContext(Dispatchers.IO) {
        // walkTopDown includes the root folder and every subfolder; their length() values are
        // summed along with the file sizes. An absent folder yields only the root with length 0,
        // so the result is 0.
        getMediaFolder(applicationContext).walkTopDown().sumOf { it.length() }
    }

    /**
     * Returns the downloaded file for the provided [downloadId] and [mediaId]
     * located on device storage otherwise returns null
     * Clients using this method must check that the file exists before trying to read from it
     *
     * @param downloadId associated download id
     * @param mediaId associated media id
     * @param optimalWidthInPx associated media optimal width
     * @param optimalHeightInPx associated media optimal height
     *
     * @return File object or null if the file does not exist on disk
     */
    fun getDownloadedFile(
        downloadId: String,
        mediaId: String,
        optimalWidthInPx: Int?,
        optimalHeightInPx: Int?
    ): File? {
        val mediaStorageFolder = getFolderForDownloadId(applicationContext, downloadId)

        // Without the download folder there is nothing to search, so null is returned without
        // listing files.
        return if (mediaStorageFolder.exists()) {
            val exactMatchMediaFileName =
                getMediaFileName(downloadId, mediaId, optimalWidthInPx, optimalHeightInPx)
            val genericMatchMediaFileName = getMediaFileName(downloadId, mediaId)
            val approximateMatches: MutableList<File> = mutableListOf()
            var genericMatchMediaFile: File? = null

            // listFiles returns null on an I/O error, in which case no file is matched.
            mediaStorageFolder.listFiles()?.forEach {
                //We found an exact match, return the media as is
                if (it.name == exactMatchMediaFileName) {
                    // Returning from inside forEach exits getDownloadedFile itself, so the scan
                    // stops at the first exact match.
                    return it
                }

                //this contains the media without any resizing
                if (it.name == genericMatchMediaFileName) {
                    genericMatchMediaFile = it
                } else if (Regex("${genericMatchMediaFileName}_(w\\d*h\\d*|h\\d*w\\d*|w\\d*|h\\d*)").matches(
                        it.name
                    )
                ) {
                    //Approximation in regex:
                    //Keep any suffix starting with "w" and digits followed by "h" and digits or vice versa (1st and 2nd cases)
                    //Keep any suffix with only "w" or only "h" followed by digits (3rd and 4th cases)
                    approximateMatches.add(it)
                }
            }
            // Priority is exact match, then the unresized generic file, then the largest
            // approximate variant by byte size; with no candidates maxByOrNull yields null.
            if (genericMatchMediaFile == null) {
                //Here will return the biggest "approximately equal" version of the media
                //Keep in mind that at this point we don't have an exact match
                //Its worst case, as client should store new dimensions in their database when downloading the
                //media for a downloadId, so we should be able to find an exact match
                approximateMatches.maxByOrNull { file -> file.length() }
            } else {
                genericMatchMediaFile
            }
        } else {
            null
        }
    }

    /**
     * This method will migrate all the media downloaded by the v1 of the library to their respective folders.
     * If this method operates on a well formed list of downloaded media, it is safe to call it at every app start.
     */
    suspend fun migrateFromVersion1(): Boolean {
        return withContext(Dispatchers.IO) {
            var allOperationsWentWell = true
            //lookup for V1 media files by going through folder content with a regex
            val movePattern = Regex("([^_]*)_[^_]*(_(w\\d*h\\d*|h\\d*w\\d*|w\\d*|h\\d*))?")
            //getMediaFolder returns the V1 folder
            getMediaFolder(applicationContext).listFiles()?.forEach { file ->
                val regexOnName = movePattern.find(file.name, 0)
                // find returns null when nothing matches, so only names the pattern accepts
                // produce a downloadId.
                val downloadId = regexOnName?.groupValues?.getOrNull(1)
                // Folders created by earlier migrations sit in this same directory, so the isFile
                // check keeps them from being copied into themselves.
                if (file.isFile && downloadId != null) {
                    //downloadId was found, we have a correctly formed name and filepath and it's a V1 file;
                    // we move it to its new folder
                    val newFilePath = File(
                        "${getFolderForDownloadId(applicationContext, downloadId).path}/${file.name}"
                    )
                    // copyTo overwrites only a target whose size differs from the source, so a
                    // complete file already present throws FileAlreadyExistsException and the
                    // source is only deleted.
                    try {
                        //move the file then delete
                        file.copyTo(newFilePath, overwrite = newFilePath.length() != file.length())
                        // The source is removed only after the copy returns, so a failed copy
                        // leaves the original in place for a later run.
                        file.delete()
                    }catch (faee: FileAlreadyExistsException) {
                        //move wasn't necessary, an exception occurred though, we keep going through removal anyway
                        file.delete()
                    } catch (ioe: IOException) {
                        //the file couldn't be cleanly moved, an exception occurred
                        allOperationsWentWell = false
                    }
                }
            }
            // True unless some copy threw an IOException; a failed delete is not reflected here.
            allOperationsWentWell
        }
    }
}
