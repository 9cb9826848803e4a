/*
 * Room access to the download_info table. Insert replaces any row with the same id, so it acts as
 * an upsert. The rest are update, delete all or one row, and lookup by one id or a set of ids.
 */
package com.garrino.asset.manager.internal.model;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DownloadDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DownloadInfo... downloadInfo);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(DownloadInfo... downloadInfo);

    @Query("DELETE FROM download_info")
    void delete();

    @Query("DELETE FROM download_info WHERE id=:id")
    void delete(int id);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM download_info WHERE id=:id")
    DownloadInfo getDownloadInfo(int id);

    @Query("SELECT * FROM download_info WHERE id IN (:ids)")
    List<DownloadInfo> getDownloadInfo(int... ids);

}
