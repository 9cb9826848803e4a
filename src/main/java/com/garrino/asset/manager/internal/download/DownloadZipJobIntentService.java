/*
 * Queues and runs a background zip download while tracking its status in the download_info table.
 * enqueueWork puts the notification channel, title, download id and a JSON copy of the media list
 * into an Intent. It then stores a RUNNING row for that id and hands the Intent to
 * JobIntentService. onHandleWork reads those extras back, rebuilds the list and subscribes to
 * DownloadZip.download, writing SUCCESS for the same id when it succeeds. The subscription is kept
 * in a field so onDestroy can dispose it and clear notifications.
 */
package com.garrino.asset.manager.internal.download;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.garrino.asset.manager.AssetManager;
import com.garrino.asset.manager.internal.AssetDatabase;
import com.garrino.asset.manager.internal.model.AssetMedia;
import com.garrino.asset.manager.internal.model.DownloadInfo;
import com.garrino.asset.manager.internal.model.DownloadStatus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class DownloadZipJobIntentService extends JobIntentService {

    private static final String TAG = DownloadZipJobIntentService.class.getSimpleName();
    /**
     * One fixed job id serves every enqueue of this service. Each download's own id travels
     * separately in the JOB_ID_INTENT_KEY extra.
     */
    private static final int JOB_ID = 1000;

    private static final String MEDIA_INTENT_KEY = "MEDIA_INTENT_KEY";
    private static final String NOTIFICATION_CHANNEL_ID_INTENT_KEY = "NOTIFICATION_CHANNEL_ID_INTENT_KEY";
    private static final String NOTIFICATION_TITLE_INTENT_KEY = "NOTIFICATION_TITLE_INTENT_KEY";
    private static final String JOB_ID_INTENT_KEY = "JOB_ID_INTENT_KEY";

    /**
     * Holds only the most recent subscription. Each onHandleWork call overwrites it.
     */
    private Disposable disposable;

    public static void enqueueWork(Context context, int downloadId, String channelId, String notificationTitle, List<AssetMedia> assetMedia) {
        Intent work = new Intent(context, DownloadZipJobIntentService.class);
        work.putExtra(NOTIFICATION_CHANNEL_ID_INTENT_KEY, channelId);
        work.putExtra(NOTIFICATION_TITLE_INTENT_KEY, notificationTitle);
        work.putExtra(JOB_ID_INTENT_KEY, downloadId);
        // The TypeToken keeps the generic element type, so the matching fromJson call in
        // onHandleWork rebuilds a List<AssetMedia> rather than a list of maps.
        work.putExtra(MEDIA_INTENT_KEY, new Gson().toJson(assetMedia, new TypeToken<List<AssetMedia>>() {
        }.getType()));
        //update download_info start
        AssetDatabase.getInstance(context).getDownloadDao().insert(new DownloadInfo(downloadId, DownloadStatus.RUNNING));
        // The RUNNING row is written on the caller's thread before the work is queued. Because
        // insert uses REPLACE, it overwrites any earlier row with the same downloadId.
        enqueueWork(context, DownloadZipJobIntentService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // If the extra is missing, this yields 0, so the status rows would be keyed by 0.
        int jobId = intent.getIntExtra(JOB_ID_INTENT_KEY, 0);
        String assetMediaToJson = intent.getStringExtra(MEDIA_INTENT_KEY);
        String channelId = intent.getStringExtra(NOTIFICATION_CHANNEL_ID_INTENT_KEY);
        String notificationTitle = intent.getStringExtra(NOTIFICATION_TITLE_INTENT_KEY);
        List<AssetMedia> media = new Gson().fromJson(assetMediaToJson, new TypeToken<List<AssetMedia>>() {
        }.getType());
        Single<Boolean> download = DownloadZip.download(jobId, channelId, notificationTitle, media);
        download
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can cancel a download that is still in flight.
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // update download_info finish
                        AssetDatabase.getInstance(getApplicationContext()).getDownloadDao().insert(new DownloadInfo(jobId, DownloadStatus.SUCCESS));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // DownloadZip's doOnError has already stored FAILED in download_info.
                        if (AssetManager.getAssetConfig().isDebug())
                            Log.e(TAG, "onError download", e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (disposable != null)
            disposable.dispose();
        disposable = null;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // cancelAll removes every notification this app has posted, not just the ones for this
            // download.
            notificationManager.cancelAll();
        }
        super.onDestroy();
    }
}
