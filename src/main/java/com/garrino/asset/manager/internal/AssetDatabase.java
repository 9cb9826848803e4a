/*
 * The Room database holding the download records. DownloadDao is its only access path. getInstance
 * builds the database once, using double-checked locking on the volatile field. It passes the
 * application context, so the singleton holds no reference to the caller's activity.
 */
package com.garrino.asset.manager.internal;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garrino.asset.manager.internal.model.DownloadDao;
import com.garrino.asset.manager.internal.model.DownloadInfo;

/**
 * The state of the asset downloads; one instance per process.
 */
@Database(entities = {DownloadInfo.class}, version = 1)
public abstract class AssetDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "asset_manager.db";

    private static volatile AssetDatabase instance;

    public abstract DownloadDao getDownloadDao();

    public static AssetDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AssetDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AssetDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return instance;
    }
}
