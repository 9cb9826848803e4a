/*
 * Fetches every missing media file of a batch as one zip archive and unpacks it into the media
 * folder. checkFiles collects the URLs of media not yet on disk. prepareZip names the archive by
 * the SHA-1 of that URL list, and downloadZip tries to fetch a ready-made archive with that name.
 * If the server answers 403, sendZip posts the list so the server builds the archive, and
 * manageResult unpacks and deletes the zip. One notification builder and the DownloadInfo rows
 * keyed by id carry progress through all steps, ending in a SUCCESS or FAILED row.
 */
package com.garrino.asset.manager.internal.download;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.garrino.asset.manager.AssetManager;
import com.garrino.asset.manager.ProgressCallback;
import com.garrino.asset.manager.R;
import com.garrino.asset.manager.internal.AssetConfig;
import com.garrino.asset.manager.internal.AssetDatabase;
import com.garrino.asset.manager.internal.ConnectionException;
import com.garrino.asset.manager.internal.model.AssetMedia;
import com.garrino.asset.manager.internal.model.DownloadInfo;
import com.garrino.asset.manager.internal.model.DownloadStatus;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;

class DownloadZip {

    /**
     * Width of each progress band out of 100: checkFiles reports 0–25, sendZip 25–75 and unzip
     * 75–100.
     */
    private final static int STEP = 25;

    private DownloadZip() {
        throw new IllegalAccessError("Utility class");
    }


    static Single<Boolean> download(final int id, final String channel, final String textSubject, final List<AssetMedia> assetMedias) {
        final AssetConfig assetConfig = AssetManager.getAssetConfig();

        // Clears any earlier notification with this id before the builder below starts reusing it.
        NotificationManager notification = (NotificationManager) assetConfig.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null) {
            notification.cancel(id);
        }

        // This one builder is shared by every step, so icon, text and ongoing flags set by one
        // step stay in the notifications posted by the next.
        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(assetConfig.getContext(), "asset-manager");
        mBuilder.setContentTitle(textSubject).setContentText(assetConfig.getContext().getString(R.string.notification_download_progress)).setOngoing(true).setSmallIcon(android.R.drawable.stat_sys_download).setChannelId(channel);

        return checkFiles(id, assetConfig, assetMedias, mBuilder).flatMap(new Function<JSONArray, SingleSource<Boolean>>() {
            @Override
            public SingleSource<Boolean> apply(final JSONArray array) throws Exception {

                // An empty array means every media file is already on disk. The job is then marked
                // SUCCESS and its notification removed without any network call.
                if (array.length() > 0) {
                    return prepareZip(assetConfig, array)
                            .flatMap(new Function<File, SingleSource<Boolean>>() {
                                @Override
                                public SingleSource<Boolean> apply(final File file) throws Exception {
                                    return downloadZip(id, assetConfig, file)
                                            .onErrorReturn(new Function<Throwable, File>() {
                                                @Override
                                                public File apply(Throwable throwable) throws Exception {
                                                    // A 403 from the archive URL switches to sendZip,
                                                    // which runs synchronously inside this error
                                                    // handler. Any other error turns the notification
                                                    // into the error state.
                                                    if (throwable instanceof ConnectionException && ((ConnectionException) throwable).getResponseCode() == 403) {
                                                        //Pass for send Zip instead of download file
                                                        //This permit to create zip on okulus server and get zip
                                                        return sendZip(id, assetConfig, file, array.toString(), mBuilder);
                                                    }

                                                    NotificationManager notification = (NotificationManager) assetConfig.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                                    mBuilder.setProgress(100, 100, false);
                                                    mBuilder.setSmallIcon(android.R.drawable.stat_sys_warning);
                                                    mBuilder.setContentText(assetConfig.getContext().getString(R.string.notification_download_error));
                                                    if (notification != null)
                                                        notification.notify(id, mBuilder.build());
                                                    return null;
                                                }
                                            }).flatMap(new Function<File, SingleSource<Boolean>>() {
                                                @Override
                                                public SingleSource<Boolean> apply(File file) throws Exception {
                                                    return manageResult(id, assetConfig, file, mBuilder);
                                                }
                                            });
                                }
                            });

                } else {
                    AssetDatabase.getInstance(assetConfig.getContext()).getDownloadDao().insert(new DownloadInfo(id, DownloadStatus.SUCCESS));
                    NotificationManager notification = (NotificationManager) assetConfig.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notification != null) {
                        notification.cancel(id);
                    }
                    return Single.just(true);
                }
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                AssetDatabase.getInstance(assetConfig.getContext()).getDownloadDao().insert(new DownloadInfo(id, DownloadStatus.FAILED));
                NotificationManager notification = (NotificationManager) assetConfig.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                mBuilder.setProgress(100, 100, false);
                mBuilder.setOngoing(false);
                mBuilder.setSmallIcon(android.R.drawable.stat_sys_warning);
                mBuilder.setContentText(assetConfig.getContext().getString(R.string.notification_download_error));
                if (notification != null)
                    notification.notify(id, mBuilder.build());
            }
        });
    }

    private static Single<JSONArray> checkFiles(final int id, final AssetConfig assetConfig, final List<AssetMedia> assetMedias, final NotificationCompat.Builder mBuilder) {

        return Single.create(new SingleOnSubscribe<JSONArray>() {
            @Override
            public void subscribe(SingleEmitter<JSONArray> emitter) throws Exception {

                int progress = 0;
                int progressRead = 0;
                // Sorts the caller's list in place. Because prepareZip hashes the array, the same
                // set of missing media yields the same zip name whatever order the input had.
                Collections.sort(assetMedias, new Comparator<AssetMedia>() {
                    public int compare(AssetMedia o1, AssetMedia o2) {
                        return o1.getOkulusId().compareTo(o2.getOkulusId());

                    }
                });
                JSONArray array = new JSONArray();
                int size = assetMedias.size();
                for (AssetMedia media : assetMedias) {

                    // Only media not already on disk are added, as their URLs.
                    if (!AssetManager.checkFileExists(media)) {
                        array.put(AssetManager.getUrl(media));
                    }
                    progress++;

                    // Maps files checked to 0–25. With 8 media, the first gives (int)(1/8*25) = 3
                    // and the last gives 25.
                    int percent = (int) ((float) progress / (float) size * STEP);
                    // Notification and database writes happen only when the integer percent rises,
                    // not on every file.
                    if (progressRead < percent) {

                        if (assetConfig.isDebug()) {
                            Log.d(AssetManager.TAG, "checkFiles  progress " + percent);
                        }
                        NotificationManager notification = (NotificationManager) assetConfig.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

                        mBuilder.setProgress(100, percent, false);
                        if (notification != null)
                            notification.notify(id, mBuilder.build());

                        // Intermediate progress is written with update, while final states are
                        // written with insert.
                        AssetDatabase.getInstance(assetConfig.getContext()).getDownloadDao().update(new DownloadInfo(id, DownloadStatus.RUNNING, percent));
                        progressRead = percent;
                    }

                }
                emitter.onSuccess(array);
            }
        });
    }

    private static Single<File> prepareZip(final AssetConfig assetConfig, final JSONArray content) {

        return Single.create(new SingleOnSubscribe<File>() {
            @Override
            public void subscribe(SingleEmitter<File> emitter) throws Exception {
                if (assetConfig.isDebug()) {
                    Log.d(AssetManager.TAG, "content zip " + content.toString());
                }
                // Identical URL lists give the same 40-character hex name, so an archive built
                // earlier for the same set can be fetched by name.
                String uuid = getSHA1(content.toString());

                // The zip sits in the media folder, which unzip also uses as its extraction root
                // because that is the zip's parent directory.
                final File file = new File(assetConfig.getContext().getFilesDir() + "/" + assetConfig.getFolderMedia());

                if (!file.exists()) {
                    file.mkdirs();
                }

                String name = uuid + ".zip";
                emitter.onSuccess(new File(file, name));
            }
        });
    }

    private static Single<File> downloadZip(final int id, final AssetConfig assetConfig, final File file) {

        // The archive URL is the cloud archive base plus the zip file name. This progress callback
        // updates only the RUNNING row, not the notification.
        return AssetManager.download(assetConfig, assetConfig.getUrlCloudFrontArchives() + file.getName(), file, new ProgressCallback() {
            @Override
            public void onProgress(final int progress) {
                AssetDatabase.getInstance(assetConfig.getContext()).getDownloadDao().update(new DownloadInfo(id, DownloadStatus.RUNNING, progress));
            }
        }, STEP, 50);
    }

    private static Single<Boolean> manageResult(final int id, final AssetConfig assetConfig, final File file, final NotificationCompat.Builder mBuilder) {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                if (assetConfig.isDebug()) {
                    Log.d(AssetManager.TAG, "manageResult ");
                }
                if (file != null) {
                    // The && chain short-circuits: a missing file emits false without unzipping.
                    // The result is true only if the file exists, unzips and is then deleted.
                    emitter.onSuccess(file.exists() && unzip(id, assetConfig, file, mBuilder) && file.delete());
                } else {
                    // A null file becomes an error, which doOnError in download records as FAILED.
                    emitter.onError(new Throwable("file is null"));
                }
            }
        });
    }


    /**
     * Writes the JSON URL list to a cache file named like the zip and posts it as the multipart
     * part "file". It then streams the response body into the target zip. Any exception inside the
     * try, including the ConnectionException for a failed response, is caught here, so the caller
     * gets null.
     */
    private static File sendZip(final int id, final AssetConfig assetConfig, final File file, final String content, final NotificationCompat.Builder mBuilder) throws IOException {

        File fileResult = null;

        File contentFile = new File(assetConfig.getContext().getCacheDir(), file.getName());
        FileWriter fileWriter = new FileWriter(contentFile);
        BufferedWriter buffWriter = new BufferedWriter(fileWriter);
        buffWriter.write(content);
        buffWriter.close();
        fileWriter.close();

        int count;
        if (assetConfig.isDebug()) {
            Log.d(AssetManager.TAG, "sendZip " + assetConfig.getUrlOkulus() + "zip " + contentFile.getName());
        }

        InputStream input = null;
        OutputStream output = null;
        try {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            if (assetConfig.isDebug()) {
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            }

            // Connect, read and write each get up to 60 seconds.
            OkHttpClient client = new OkHttpClient
                    .Builder()
                    .addInterceptor(logging)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();

            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", contentFile.getName(),
                            RequestBody.create(MediaType.parse("application/zip"), contentFile))
                    .build();

            Request request = new Request.Builder()
                    .url(assetConfig.getUrlOkulus() + "zip ")
                    .post(body)
                    .build();

            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            ResponseBody iBody = response.body();

            if (!response.isSuccessful() || iBody == null) {

                if (assetConfig.isDebug()) {
                    Log.e(AssetManager.TAG, "sendZip Server returned HTTP "
                            + response.code() + " " + response.message());
                }
                throw new ConnectionException(response.code(), response.message());
            }

            // OkHttp reports -1 when the length is unknown. The lengthOfFile > 0 check below then
            // skips progress reporting, but the bytes are still written.
            int lengthOfFile = (int) iBody.contentLength();

            input = iBody.byteStream();

            output = new FileOutputStream(file);

            byte data[] = new byte[4096];
            long total = 0;
            int progressRead = 0;

            while ((count = input.read(data)) != -1) {

                total += count;
                // publishing the progress....
                if (lengthOfFile > 0) {
                    // Maps bytes read to 25–75. With 1000 bytes in total, 500 read gives 50 * 500
                    // / 1000 + 25 = 50.
                    int percent = (int) (STEP * 2 * total / lengthOfFile) + STEP;

                    if (progressRead < percent) {
                        if (assetConfig.isDebug()) {
                            Log.d(AssetManager.TAG, "sendZip " + assetConfig.getUrlOkulus() + "zip " + file.getName() + " progress " + percent);
                        }
                        NotificationManager notification = (NotificationManager) assetConfig.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        mBuilder.setProgress(100, percent, false);
                        if (notification != null)
                            notification.notify(id, mBuilder.build());

                        AssetDatabase.getInstance(assetConfig.getContext()).getDownloadDao().update(new DownloadInfo(id, DownloadStatus.RUNNING, percent));
                        progressRead = percent;
                    }
                }
                // writing data to file
                output.write(data, 0, count);
            }

            // A zero-length result counts as failure, so fileResult stays null.
            if (file.exists() && file.length() > 0) {
                if (assetConfig.isDebug()) {
                    Log.d(AssetManager.TAG, "sendZip finish " + file.getName() + " -> " + AssetManager.humanReadableByteCount(file.length()));
                }
                fileResult = file;
            } else {
                if (assetConfig.isDebug()) {
                    Log.e(AssetManager.TAG, "sendZip file empty");
                }
            }
        } catch (Exception e) {
            if (assetConfig.isDebug()) {
                Log.e(AssetManager.TAG, e.getMessage(), e);
            }

        } finally {
            // Both streams are closed whether the transfer succeeded or not; a close failure is
            // only logged in debug builds.
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }

            } catch (IOException e) {
                if (assetConfig.isDebug()) {
                    Log.d(AssetManager.TAG, e.getMessage(), e);
                }
            }
        }

        return fileResult;
    }

    private static boolean unzip(int id, final AssetConfig assetConfig, File file, NotificationCompat.Builder mBuilder) throws IOException {

        // The ZipFile is opened only to count entries, which become the denominator for progress
        // below.
        ZipFile zipFile = new ZipFile(file);
        int length = zipFile.size();
        zipFile.close();

        InputStream fis = new FileInputStream(file.getPath());
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));

        int totalLenght = 0;
        ZipEntry ze;
        int count;
        byte[] buffer = new byte[1024];
        int progressRead = 0;
        File baseDir = file.getParentFile();

        while ((ze = zis.getNextEntry()) != null) {

            String filename = ze.getName();

            File target;
            try {
                // A rejected entry closes the stream and aborts extraction; entries already
                // written stay on disk.
                target = resolveEntry(baseDir, filename);
            } catch (IOException e) {
                zis.close();
                throw e;
            }

            // Need to create directories if not exists, or
            // it will generate an Exception...
            if (ze.isDirectory()) {
                target.mkdirs();
                continue;
            }

            FileOutputStream fout = new FileOutputStream(target);

            // cteni zipu a zapis
            while ((count = zis.read(buffer)) != -1) {
                fout.write(buffer, 0, count);
            }

            fout.close();
            zis.closeEntry();

            totalLenght++;
            // Maps entries done to 75–100. With 4 entries, the second gives (int)(2/4*25) + 75 =
            // 87.
            int percent = (int) ((float) totalLenght / (float) length * STEP) + STEP * 3;

            if (progressRead < percent) {
                if (assetConfig.isDebug()) {
                    Log.d(AssetManager.TAG, "unzip " + file.getName() + " progress " + percent);
                }
                NotificationManager notification = (NotificationManager) assetConfig.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                mBuilder.setProgress(100, percent, false);
                // From the unzip stage on, the notification is no longer ongoing.
                mBuilder.setOngoing(false);
                if (notification != null)
                    notification.notify(id, mBuilder.build());

                AssetDatabase.getInstance(assetConfig.getContext()).getDownloadDao().update(new DownloadInfo(id, DownloadStatus.RUNNING, percent));
                progressRead = percent;
            }
        }

        // SUCCESS is stored and the notification cancelled here, before manageResult deletes the
        // zip.
        AssetDatabase.getInstance(assetConfig.getContext()).getDownloadDao().insert(new DownloadInfo(id, DownloadStatus.SUCCESS));

        NotificationManager notification = (NotificationManager) assetConfig.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null) {
            notification.cancel(id);
        }

        fis.close();
        zis.close();

        return true;
    }

    /**
     * Rejects entries whose canonical path leaves baseDir. With base /files/media, the name "../x"
     * resolves to /files/x and throws. Adding the separator to the prefix keeps a sibling such as
     * /files/media2 from passing.
     */
    private static File resolveEntry(File baseDir, String name) throws IOException {
        File target = new File(baseDir, name);
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("Zip entry outside target folder: " + name);
        }
        return target;
    }

    /**
     * Hashes the UTF-8 bytes of the message with SHA-1 and returns the digest as lowercase hex
     * through convertToHex.
     */
    private static String getSHA1(String message) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        final MessageDigest digest = MessageDigest.getInstance("SHA-1");
        digest.update(message.getBytes("UTF-8"), 0, message.length());
        final byte[] resultBytes = digest.digest();
        return convertToHex(resultBytes);
    }

    private static String convertToHex(final byte[] messageDigest) {
        final StringBuilder builder = new StringBuilder();
        for (byte b : messageDigest) {
            for (int i = 0; i < 2; ++i) {
                // Emits the high nibble and then the low nibble of each byte. The & 0x0f drops the
                // sign bits a negative byte gains when widened. For example, 0xA7 gives 0xA then
                // 0x7, which becomes "a7".
                final int value = (b >>> (4 * (1 - i))) & 0x0f;

                final char c;
                if (value >= 0 && value <= 9) {
                    c = (char) ('0' + value);
                } else {
                    c = (char) ('a' + (value - 10));
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
