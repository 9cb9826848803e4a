/*
 * One row of download_info, keyed by a download id, with its status and a progress value. Status
 * is stored as the DownloadStatus ordinal and turned back into the enum by indexing values().
 * Reordering that enum's constants therefore changes what stored rows mean.
 */
package com.garrino.asset.manager.internal.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "download_info")
public class DownloadInfo {

    @PrimaryKey
    private final int id;
    @ColumnInfo(name = "status")
    private final int statusInt;
    private final int progress;

    DownloadInfo(int id, int statusInt, int progress) {
        this.id = id;
        this.statusInt = statusInt;
        this.progress = progress;
    }

    @Ignore
    public DownloadInfo(int id, DownloadStatus status) {
        // Progress starts at 0 when not given.
        this(id, status.ordinal(), 0);
    }

    @Ignore
    public DownloadInfo(int id, DownloadStatus status, int progress) {
        this.id = id;
        this.statusInt = status.ordinal();
        this.progress = progress;
    }

    public DownloadStatus getStatus() {
        // A stored value outside the enum's range throws ArrayIndexOutOfBoundsException.
        return DownloadStatus.values()[statusInt];
    }

    int getStatusInt() {
        return statusInt;
    }

    public int getId() {
        return id;
    }

    public int getProgress() {
        return progress;
    }
}
