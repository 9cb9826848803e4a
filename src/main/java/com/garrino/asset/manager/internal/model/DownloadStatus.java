package com.garrino.asset.manager.internal.model;

/**
 * Stored by ordinal, so any new value must be added at the end.
 */
public enum DownloadStatus {
    RUNNING,
    SUCCESS,
    FAILED,
    START;

    /**
     * The value stored for this status.
     */
    public int getDbValue() {
        return ordinal();
    }
}
