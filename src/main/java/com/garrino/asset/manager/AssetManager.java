/*
 * Static facade over a media cache kept under the app's files directory. init stores the shared
 * assetConfig field once, and the other members read it from there. Database export and download
 * calls are forwarded to DownloadDatabase, and media downloads are queued on
 * DownloadZipJobIntentService. Per-job listeners are attached to one shared UpdateUi. Checks,
 * queries and deletions are wrapped in Rx Singles, so the file and database work runs only on
 * subscription, on whatever scheduler the caller chooses. download streams a single URL to a file
 * with OkHttp and reports progress through ProgressCallback.
 */
package com.garrino.asset.manager;

import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;

import com.garrino.asset.manager.internal.AssetConfig;
import com.garrino.asset.manager.internal.AssetDatabase;
import com.garrino.asset.manager.internal.ConnectionException;
import com.garrino.asset.manager.internal.UpdateUi;
import com.garrino.asset.manager.internal.download.DownloadDatabase;
import com.garrino.asset.manager.internal.download.DownloadZipJobIntentService;
import com.garrino.asset.manager.internal.model.AssetMedia;
import com.garrino.asset.manager.internal.model.DownloadInfo;
import com.garrino.asset.manager.internal.model.DownloadStatus;
import com.garrino.asset.manager.internal.model.Export;
import com.garrino.asset.manager.internal.model.State;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class AssetManager {

    public static final String TAG = AssetManager.class.getSimpleName();

    /**
     * Throws even when reached by reflection, so the class is only ever used through its static
     * members.
     */
    private AssetManager() {
        throw new IllegalAccessError("Utility class");
    }

    /**
     * Set by init. getFile, getUrl and the file and database helpers dereference it without a
     * check, so they need init to have run first; only isDebug turns the missing call into an
     * IllegalStateException.
     */
    private static AssetConfig assetConfig;

    /**
     * One UpdateUi for the whole process; bindDownload and unbindDownload register and remove
     * callbacks on it keyed by job id.
     */
    private static final UpdateUi updateUi = new UpdateUi();

    /**
     * Replaces any earlier configuration. The Singles read the field when they are subscribed, not
     * when they are created, so they see the latest value.
     */
    public static void init(final AssetConfig assetConfig) {
        AssetManager.assetConfig = assetConfig;
    }

    public static AssetConfig getAssetConfig() {
        return assetConfig;
    }

    public static boolean isDebug() {
        if (assetConfig == null) {
            throw new IllegalStateException("Configuration is not initialized. Please call init(AssetConfig) in your application class.");
        }
        return assetConfig.isDebug();
    }

    /**
     * Tests existence only, not size or content.
     */
    public static boolean checkFileExists(final AssetMedia assetMedia) {
        File file = getFile(assetMedia);
        return file.exists();
    }

    /**
     * No separator is added before the media name, so folderMedia must end with "/" for the file
     * to land inside the folder; e.g. folderMedia "media/" and name "a.zip" give
     * <filesDir>/media/a.zip, while "media" would give <filesDir>/mediaa.zip.
     */
    public static File getFile(final AssetMedia assetMedia) {
        String path = assetConfig.getContext().getFilesDir() + "/" + assetConfig.getFolderMedia() + assetMedia.getName();
        if (assetConfig.isDebug()) {
            Log.d(TAG, "getFile " + path);
        }
        return new File(path);
    }

    /**
     * The name is appended directly to the base URL, so that URL must already end with a
     * separator.
     */
    public static String getUrl(final AssetMedia assetMedia) {
        String path = assetConfig.getUrlCloudFrontOkulus() + assetMedia.getName();
        if (assetConfig.isDebug()) {
            Log.d(TAG, "getUrl " + path);
        }
        return path;
    }

    public static Single<Export> getDatabasesExport(final int jobId, final State state) {
        return DownloadDatabase.getDatabasesExport(assetConfig, jobId, state);
    }

    /**
     * These overloads default clearIfDiff to false and progressBar to null; the cast selects the
     * ProgressBar overload explicitly.
     */
    public static Single<String> downloadDatabase(final int jobId, final State state) {
        return downloadDatabase(jobId, state, (ProgressBar) null);
    }

    public static Single<String> downloadDatabase(final int jobId, final State state, final boolean clearIfDiff) {
        return downloadDatabase(jobId, state, clearIfDiff, null);
    }

    public static Single<String> downloadDatabase(final int jobId, final State state, final ProgressBar progressBar) {
        return downloadDatabase(jobId, state, false, progressBar);
    }

    public static Single<String> downloadDatabase(final int jobId, final State state, final boolean clearIfDiff, final ProgressBar progressBar) {
        return DownloadDatabase.downloadDatabase(assetConfig, jobId, state, clearIfDiff, progressBar);
    }

    /**
     * When the DAO has no row for the job, a new DownloadInfo with status START is emitted
     * instead, so subscribers never receive null.
     */
    public static Single<DownloadInfo> getDownloadInfo(final int jobId) {
        return Single.create(new SingleOnSubscribe<DownloadInfo>() {
            @Override
            public void subscribe(SingleEmitter<DownloadInfo> emitter) throws Exception {
                DownloadInfo downloadInfo = AssetDatabase.getInstance(assetConfig.getContext()).getDownloadDao().getDownloadInfo(jobId);
                if (!emitter.isDisposed()) {
                    if (downloadInfo == null) {
                        emitter.onSuccess(new DownloadInfo(jobId, DownloadStatus.START));
                    } else {
                        emitter.onSuccess(downloadInfo);
                    }
                }
            }
        });
    }

    /**
     * Emits RUNNING when the job's stored status is RUNNING. Otherwise it emits SUCCESS when every
     * listed media file exists on disk, and START when at least one is missing. An empty list
     * yields SUCCESS.
     */
    public static Single<DownloadStatus> checkFiles(final int jobId, final List<AssetMedia> assetMediaList) {
        return Single.create(new SingleOnSubscribe<DownloadStatus>() {
            @Override
            public void subscribe(SingleEmitter<DownloadStatus> emitter) throws Exception {
                DownloadInfo downloadInfo = AssetDatabase.getInstance(assetConfig.getContext()).getDownloadDao().getDownloadInfo(jobId);
                if (downloadInfo != null && downloadInfo.getStatus() == DownloadStatus.RUNNING) {
                    emitter.onSuccess(DownloadStatus.RUNNING);
                } else {
                    // Sorts the caller's own list in place, so the caller sees the new order
                    // afterwards; every element needs a non-null okulus id for compareTo.
                    Collections.sort(assetMediaList, new Comparator<AssetMedia>() {
                        @Override
                        public int compare(AssetMedia assetMedia, AssetMedia assetMedia1) {
                            return assetMedia.getOkulusId().compareTo(assetMedia1.getOkulusId());
                        }
                    });
                    int index = 0;
                    boolean exists = true;
                    // The loop stops at the first missing file; e.g. with sorted files A, B, C
                    // where B is missing, C is never checked and exists ends false.
                    while (exists && index < assetMediaList.size()) {
                        exists = checkFileExists(assetMediaList.get(index));
                        index++;
                    }
                    if (exists) {
                        emitter.onSuccess(DownloadStatus.SUCCESS);
                    } else {
                        emitter.onSuccess(DownloadStatus.START);
                    }
                }
            }
        });
    }

    /**
     * Only enqueues work; the URL base and folder come from the arguments, not from assetConfig.
     */
    public static void downloadMedias(Context context, final int jobId, final String urlCloudFrontOkulus, final String folderMedia, final List<AssetMedia> assetMediaList) {
        DownloadZipJobIntentService.enqueueWork(context, jobId, urlCloudFrontOkulus, folderMedia, assetMediaList);
    }

    /**
     * The callback receives this job's events through UpdateUi until unbindDownload is called with
     * the same job id.
     */
    public static void bindDownload(int jobId, DownloadCallback callback) {
        updateUi.connect(jobId, callback);
    }

    public static void unbindDownload(int jobId) {
        updateUi.disconnect(jobId);
    }

    /**
     * Clears the media folder's entries and every download record, then emits whether the folder
     * itself could be removed.
     */
    public static Single<Boolean> deleteMedias() {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                File dir = new File(assetConfig.getContext().getFilesDir() + "/" + assetConfig.getFolderMedia());
                if (dir.exists() && dir.isDirectory()) {
                    File[] files = dir.listFiles();
                    // listFiles returns direct entries only, so a subdirectory is removed only if
                    // it is already empty.
                    for (File file : files) {
                        file.delete();
                    }
                }
                AssetDatabase.getInstance(assetConfig.getContext()).getDownloadDao().delete();
                if (!emitter.isDisposed()) {
                    // This runs after the entries are deleted, because File.delete on a directory
                    // succeeds only when it is empty.
                    emitter.onSuccess(dir.delete());
                }
            }
        });
    }

    /**
     * Removes only the files whose names match the given media and that job's download record; it
     * emits true whatever the individual delete results were.
     */
    public static Single<Boolean> deleteMedias(final int jobId, final List<AssetMedia> assetMediaList) {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) {
                File dir = new File(assetConfig.getContext().getFilesDir() + "/" + assetConfig.getFolderMedia());
                if (dir.exists() && dir.isDirectory()) {
                    // Names are collected first so each directory entry can be matched by its bare
                    // file name; List.contains is a linear scan per entry.
                    List<String> nameList = new ArrayList<>();
                    for (AssetMedia assetMedia: assetMediaList) {
                        nameList.add(assetMedia.getName());
                    }
                    for (File file : dir.listFiles()) {
                        if (nameList.contains(file.getName())) {
                            file.delete();
                        }
                    }
                }
                AssetDatabase.getInstance(assetConfig.getContext()).getDownloadDao().delete(jobId);
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(true);
                }
            }
        });
    }

    /**
     * Emits the total bytes stored under the media folder, or 0 when the folder is absent.
     */
    public static Single<Long> sizeMedias() {
        return Single.create(new SingleOnSubscribe<Long>() {
            @Override
            public void subscribe(SingleEmitter<Long> emitter) throws Exception {
                long size = 0;
                File dir = new File(assetConfig.getContext().getFilesDir() + "/" + assetConfig.getFolderMedia());
                if (dir.exists() && dir.isDirectory()) {
                    size = dirSize(dir);
                }
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(size);
                }
            }
        });
    }

    /**
     * Recursive sum of file lengths across every nested subdirectory.
     */
    private static long dirSize(File dir) {
        long result = 0;
        if (dir.exists()) {
            File[] fileList = dir.listFiles();
            for (File file : fileList) {
                if (file.isDirectory()) {
                    result += dirSize(file);
                } else {
                    result += file.length();
                }
            }
        }
        return result;
    }

    /**
     * Reports progress over the full 0 to 100 range.
     */
    public static Single<File> download(final AssetConfig assetConfig, final String url, final File dst, final ProgressCallback progressCallback) {
        return download(assetConfig, url, dst, progressCallback, 0, 100);
    }

    /**
     * Performs a blocking HTTP GET on subscription and writes the body to dst. start and step map
     * this download onto a slice of a larger progress bar; e.g. start 50 with step 25 reports
     * values from 50 to 75. On success it emits dst. On an HTTP error, an exception or a size
     * mismatch it deletes dst and emits an error.
     */
    public static Single<File> download(final AssetConfig assetConfig, final String url, final File dst, final ProgressCallback progressCallback, final int start, final int step) {
        return Single.create(new SingleOnSubscribe<File>() {
            @Override
            public void subscribe(SingleEmitter<File> emitter) throws Exception {
                InputStream is = null;
                OutputStream os = null;
                try {
                    if (assetConfig.isDebug()) {
                        Log.d(TAG, "download " + url);
                    }
                    // A new client is built per call; outside debug the interceptor keeps its
                    // default level NONE and logs nothing.
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                    if (assetConfig.isDebug()) {
                        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                    }
                    OkHttpClient client = new OkHttpClient.Builder()
                            .addInterceptor(logging)
                            .build();

                    Request request = new Request.Builder().url(url).get().build();
                    // The Firebase wrapper executes the call synchronously and records it for
                    // Firebase Performance Monitoring.
                    Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                    ResponseBody body = response.body();
                    if (response.isSuccessful() && body != null) {
                        // contentLength is -1 when the server sends no length; progress is then
                        // skipped and the later length check is not applied. Lengths above
                        // Integer.MAX_VALUE overflow the cast.
                        int totalBytes = (int) body.contentLength();
                        is = body.byteStream();
                        // FileOutputStream truncates any earlier content of dst.
                        os = new FileOutputStream(dst);

                        byte data[] = new byte[4096]; // 4kB buffer
                        long currentBytes = 0;
                        int count;
                        // l remembers the last progress value, so the callback fires only when the
                        // integer value rises. With totalBytes 10000, start 0 and step 100,
                        // progress is 40 after 4096 bytes, 81 after 8192 and 100 after 10000. The
                        // product step * currentBytes is computed as a long.
                        int l = 0;
                        while ((count = is.read(data)) != -1) {
                            currentBytes += count;
                            if (totalBytes > 0) {
                                // progress goes from start to start + step
                                int progress = start + (int) (step * currentBytes / totalBytes);
                                if (l < progress) {
                                    if (assetConfig.isDebug()) {
                                        Log.d(TAG, "download " + url + " progress " + progress);
                                    }
                                    if (progressCallback != null) {
                                        progressCallback.onProgress(progress);
                                    }
                                }
                                // Updated on every chunk, so several chunks mapping to the same
                                // value report it only once.
                                l = progress;
                            }
                            os.write(data, 0, count);
                        }
                        // When a length is declared, success requires the written size to equal it
                        // exactly; a truncated stream is treated as a failed download.
                        if (dst.exists() && (totalBytes < 0 || totalBytes == dst.length())) {
                            if (assetConfig.isDebug()) {
                                Log.d(TAG, "download finish " + url + " -> " + humanReadableByteCount(dst.length()));
                            }
                            if (!emitter.isDisposed()) {
                                emitter.onSuccess(dst);
                            }
                        } else {
                            if (assetConfig.isDebug()) {
                                Log.e(TAG, "download file empty");
                            }
                            // The incomplete file is removed so that checkFileExists will not
                            // count it as present.
                            dst.delete();
                            if (!emitter.isDisposed()) {
                                emitter.onError(new Throwable("File empty"));
                            }
                        }
                    } else {
                        // This branch covers a non-2xx response or a missing body; dst may not
                        // exist yet, in which case delete just returns false.
                        dst.delete();
                        if (assetConfig.isDebug()) {
                            Log.e(TAG, "download Server returned HTTP " + response.code() + " " + response.message());
                        }
                        if (!emitter.isDisposed()) {
                            emitter.onError(new ConnectionException(response.code(), response.message()));
                        }
                    }
                } catch (Exception e) {
                    // Any failure during the request or the copy, including an IOException while
                    // writing, removes whatever part of dst was written.
                    dst.delete();
                    if (assetConfig.isDebug()) {
                        Log.e(TAG, e.getMessage(), e);
                    }
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                } finally {
                    try {
                        if (os != null) {
                            os.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        if (assetConfig.isDebug()) {
                            Log.d(TAG, e.getMessage(), e);
                        }
                    }
                }
            }
        });
    }

    /**
     * Uses decimal units, where exp is the power of 1000 just below bytes; e.g. 1536000 gives exp
     * 2, prefix M and "1.5 MB", formatted with the default locale's decimal mark. Values under
     * 1000 print as plain bytes.
     */
    public static String humanReadableByteCount(long bytes) {
        if (bytes < 1000) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(1000));
        String pre = Character.toString("kMGTPE".charAt(exp - 1));
        return String.format(Locale.getDefault(), "%.1f %sB", bytes / Math.pow(1000, exp), pre);
    }


}
