/*
 * Keeps at most one callback per job id and feeds each one the download status it reads from the
 * Room database. connect registers a callback, and only the registration that finds the map empty
 * attaches a table observer, on one background thread. Each later invalidation of the
 * download_info table re-reads every registered job. Reads run off the main thread and results are
 * posted to the main looper, where the callback is looked up again so that a job disconnected in
 * between gets nothing. disconnect detaches the observer once the last callback is gone.
 */
package com.garrino.asset.manager.internal;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import com.garrino.asset.manager.AssetManager;
import com.garrino.asset.manager.DownloadCallback;
import com.garrino.asset.manager.internal.model.DownloadInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Tells the callback bound to a job the state of its download: at once when bound, then each time
 * the stored download state changes. Callbacks are called on the main thread.
 */
public class UpdateUi {

    /**
     * Guarded by its own monitor because the caller, the executor thread, the observer and the
     * main thread all touch it; a second connect for the same job replaces the earlier callback.
     */
    private final Map<Integer, DownloadCallback> callbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so observer add and remove calls run in the order that connect and
     * disconnect queued them.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    private final InvalidationTracker.Observer observer = new InvalidationTracker.Observer("download_info") {
        @Override
        public void onInvalidated(@NonNull Set<String> tables) {
            List<Integer> jobIds;
            synchronized (callbacks) {
                // Copies the keys so the lock is not held while the database is read for each job.
                jobIds = new ArrayList<>(callbacks.keySet());
            }
            for (int jobId : jobIds) {
                notifyCallback(jobId);
            }
        }
    };

    public void connect(final int jobId, DownloadCallback callback) {
        final boolean firstCallback;
        synchronized (callbacks) {
            // Tested and updated under the same lock, so only the call that takes the map from
            // empty to non-empty adds the observer.
            firstCallback = callbacks.isEmpty();
            callbacks.put(jobId, callback);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (firstCallback) {
                    getDatabase().getInvalidationTracker().addObserver(observer);
                }
                // Sends the current state at once, so a new callback does not wait for the next
                // table change.
                notifyCallback(jobId);
            }
        });
    }

    public void disconnect(int jobId) {
        final boolean noCallbackLeft;
        synchronized (callbacks) {
            callbacks.remove(jobId);
            // Read inside the lock together with the removal, so only the call that empties the
            // map queues the observer removal.
            noCallbackLeft = callbacks.isEmpty();
        }
        if (noCallbackLeft) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    getDatabase().getInvalidationTracker().removeObserver(observer);
                }
            });
        }
    }

    private AssetDatabase getDatabase() {
        return AssetDatabase.getInstance(AssetManager.getAssetConfig().getContext());
    }

    private void notifyCallback(final int jobId) {
        // Blocking Room read, so this runs only on the executor or the observer's thread; the row
        // is captured before the post, and the main thread receives a snapshot.
        final DownloadInfo downloadInfo = getDatabase().getDownloadDao().getDownloadInfo(jobId);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadCallback callback;
                // Looks the callback up again at delivery time, so a job disconnected after this
                // read was queued is skipped.
                synchronized (callbacks) {
                    callback = callbacks.get(jobId);
                }
                if (callback == null) {
                    return;
                }
                // No stored row for the job is reported the same way as a stopped download.
                if (downloadInfo == null) {
                    callback.onStop();
                    return;
                }
                switch (downloadInfo.getStatus()) {
                    case START:
                        callback.onStart();
                        break;
                    case RUNNING:
                        callback.onProgress(downloadInfo.getProgress());
                        break;
                    case SUCCESS:
                        callback.onSuccess();
                        break;
                    // Every status other than START, RUNNING and SUCCESS ends in onStop.
                    default:
                        callback.onStop();
                        break;
                }
            }
        });
    }
}
