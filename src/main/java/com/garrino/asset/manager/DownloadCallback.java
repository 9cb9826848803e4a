/*
 * Receives a download job's start, success and stop events alongside progress.
 */
package com.garrino.asset.manager;

public interface DownloadCallback extends ProgressCallback {

    void onStart();

    void onSuccess();

    void onStop();
}
