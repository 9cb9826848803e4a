/*
 * Receives integer progress values reported while a download runs.
 */
package com.garrino.asset.manager;

public interface ProgressCallback {
    void onProgress(int percent);
}
