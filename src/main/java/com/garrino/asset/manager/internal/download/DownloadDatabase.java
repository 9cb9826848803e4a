/*
 * Fetches database metadata for a category and state from the learning API, then makes sure the
 * database file named by the first metadata entry is present in the app's databases folder. The
 * Retrofit service is built per subscription in getDatabasesExport, and its export result is
 * passed to the private downloadDatabase overload. That overload reuses an existing file unless
 * forceDownload is set; otherwise it deletes older files for the same database and downloads a new
 * one. Every successful path emits the database file name, and a NEXT request with no usable
 * metadata is retried as ACTIVE.
 */
package com.garrino.asset.manager.internal.download;

import android.net.TrafficStats;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.garrino.asset.manager.AssetManager;
import com.garrino.asset.manager.ProgressCallback;
import com.garrino.asset.manager.internal.AssetConfig;
import com.garrino.asset.manager.internal.AssetManagerService;
import com.garrino.asset.manager.internal.model.Export;
import com.garrino.asset.manager.internal.model.State;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DownloadDatabase {


    /**
     * Throwing here blocks instantiation, including through reflection.
     */
    private DownloadDatabase() {
        throw new IllegalAccessError("Utility class");
    }

    /**
     * The Retrofit client is built inside Single.create, so a new OkHttp client and service are
     * created for every subscription, not once per class.
     */
    public static Single<Export> getDatabasesExport(final AssetConfig assetConfig, final int categoryId, final State state) {
        return Single.<AssetManagerService>create(new SingleOnSubscribe<AssetManagerService>() {
            @Override
            public void subscribe(SingleEmitter<AssetManagerService> emitter) {

                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                // Full body logging is switched on only in debug builds; otherwise the interceptor
                // keeps its default level, which logs nothing.
                if (assetConfig.isDebug()) {
                    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                }

                OkHttpClient client =
                        new OkHttpClient
                                .Builder()
                                .addInterceptor(logging)
                                .build();

                Retrofit retrofit = new Retrofit.Builder()
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl(assetConfig.getUrlLearning())
                        .client(client)
                        .build();

                emitter.onSuccess(retrofit.create(AssetManagerService.class));
            }
        }).flatMap(new Function<AssetManagerService, SingleSource<Export>>() {
            @Override
            public SingleSource<Export> apply(AssetManagerService assetManagerService) {
                // Tags sockets opened on this thread with the category id, so network usage for
                // this request is counted under that tag.
                TrafficStats.setThreadStatsTag(categoryId);
                return assetManagerService
                        .getDatabaseMetadata(categoryId, state.toString().toLowerCase(Locale.ROOT));
            }
        });
    }

    /**
     * Public entry point: fetches the export metadata, then hands it to the private overload with
     * the same arguments.
     */
    public static Single<String> downloadDatabase(final AssetConfig assetConfig, final int categoryId, final State state, final boolean forceDownload, final ProgressBar progressBar) {

        return getDatabasesExport(assetConfig, categoryId, state)
                .flatMap(new Function<Export, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(Export export) {
                        return downloadDatabase(assetConfig, export, categoryId, state, forceDownload, progressBar);
                    }
                });
    }

    private static Single<String> downloadDatabase(final AssetConfig assetConfig, final Export export, final int categoryId, final State state, final boolean forceDownload, final ProgressBar progressBar) {

        // Treats an empty metadata list and a blank version name in the first entry the same way:
        // the database is unavailable for this state.
        if (export.getDatabaseMetadatas().isEmpty() || TextUtils.isEmpty(export.getDatabaseMetadatas().get(0).getNameDatabaseVersion())) {
            // NEXT falls back to ACTIVE through the public overload, which fetches metadata again;
            // ACTIVE and any other state fail with an error.
            if (state == State.NEXT) {
                //If State is NEXT, try with ACTIVE
                return downloadDatabase(assetConfig, categoryId, State.ACTIVE, forceDownload, progressBar);
            } else {
                return Single.error(new Throwable("Database don't exist"));
            }
        }

        final String uriDatabase = export.getDatabaseMetadatas().get(0).getNameDatabaseVersion();
        final File file = assetConfig.getContext().getDatabasePath(uriDatabase);

        // An existing file is reused unless forceDownload is set; the progress bar is set to full
        // and control falls through to emit the name.
        if (file.exists() && !forceDownload) {
            if (progressBar != null) {
                progressBar.setProgress(100);
            }
        } else {
            File dirFile = file.getParentFile();
            // Every child whose name contains the base database name is deleted. With a base name
            // "learn", both "learn_3.db" and "learn_3.db-journal" would be removed.
            if (dirFile.isDirectory()) {
                //Delete old database
                String[] children = dirFile.list();
                for (String aChildren : children) {
                    if (aChildren.contains(export.getDatabaseMetadatas().get(0).getNameDatabase())) {
                        File fileOld = new File(dirFile, aChildren);
                        fileOld.delete();
                    }
                }
            } else {
                dirFile.mkdirs();
            }

            // Returns the download Single directly, so the Single.just at the end runs only when
            // the existing file was reused.
            return download(assetConfig, export.getDatabaseMetadatas().get(0).getUrl(), uriDatabase, new ProgressCallback() {
                @Override
                public void onProgress(int progress) {
                    if (progressBar != null) {
                        progressBar.setProgress(progress);
                    }
                }
            });
        }

        return Single.just(uriDatabase);
    }

    /**
     * Downloads into the databases folder under the given name and emits only the last path
     * segment of the resulting file.
     */
    private static Single<String> download(final AssetConfig assetConfig, String urlPath, String name, final ProgressCallback progressCallback) {

        final String filePath = name;

        return AssetManager.download(assetConfig, urlPath, assetConfig.getContext().getDatabasePath(filePath), progressCallback)
                .map(new Function<File, String>() {
                    @Override
                    public String apply(File file) throws Exception {
                        return file.getName();
                    }
                });
    }
}
