/*
 * Holds the asset manager's Context together with fixed values: the media folder name and four
 * base addresses. These values are constants, not builder options. Builder takes only the context,
 * and build copies it into an immutable AssetConfig. isDebug always returns false.
 */
package com.garrino.asset.manager.internal;

import android.content.Context;

/**
 * Settings of the asset manager: the context it works in, the media folder under filesDir (ending
 * with "/") and the base addresses it downloads from (each ending with "/").
 */
public class AssetConfig {

    /**
     * Relative to filesDir. The trailing slash lets a file name be appended directly, so video.mp4
     * becomes medias/video.mp4.
     */
    private static final String FOLDER_MEDIA = "medias/";
    private static final String URL_LEARNING = "https://learning-api.example/";
    private static final String URL_OKULUS = "https://okulus.example/";
    private static final String URL_CLOUD_FRONT_OKULUS = "https://okulus-media.example/";
    private static final String URL_CLOUD_FRONT_ARCHIVES = "https://okulus-archives.example/";

    private final Context context;

    private AssetConfig(Builder builder) {
        context = builder.context;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDebug() {
        return false;
    }

    public String getFolderMedia() {
        return FOLDER_MEDIA;
    }

    public String getUrlLearning() {
        return URL_LEARNING;
    }

    public String getUrlOkulus() {
        return URL_OKULUS;
    }

    public String getUrlCloudFrontOkulus() {
        return URL_CLOUD_FRONT_OKULUS;
    }

    public String getUrlCloudFrontArchives() {
        return URL_CLOUD_FRONT_ARCHIVES;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AssetConfig build() {
            return new AssetConfig(this);
        }
    }
}
