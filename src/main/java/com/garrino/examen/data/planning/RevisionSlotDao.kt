/*
 * Room queries over the revision_slot table: reading slots by time range or row id, batch updates,
 * an upsert, and deletion by id.
 */
package com.garrino.examen.data.planning

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update

@Dao
interface RevisionSlotDao {

    /**
     * Returns only slots lying wholly inside the period, with inclusive bounds and sorted by
     * start; for example, period 100..200 includes slot 100..200 but not 90..150.
     */
    @Query("SELECT * FROM " + RevisionSlotEntity.TABLE + " WHERE " + RevisionSlotEntity.START_TIMESTAMP_SEC + " >= :periodStartTimestamp AND " + RevisionSlotEntity.END_TIMESTAMP_SEC + " <= :periodEndTimestamp ORDER BY " + RevisionSlotEntity.START_TIMESTAMP_SEC + " ASC")
    fun getSlotListInPeriod(periodStartTimestamp: Long, periodEndTimestamp: Long): List<RevisionSlotEntity>

    @Query("SELECT * FROM " + RevisionSlotEntity.TABLE + " WHERE " + RevisionSlotEntity.START_TIMESTAMP_SEC + " >= :periodStartTimestamp ORDER BY " + RevisionSlotEntity.START_TIMESTAMP_SEC + " ASC")
    fun getSlotListAfter(periodStartTimestamp: Long): List<RevisionSlotEntity>

    /**
     * rowId aliases the integer primary key, so the value that insertOrUpdateSlot returns fetches
     * the stored slot; the result is null when there is no such row.
     */
    @Query("SELECT * FROM " + RevisionSlotEntity.TABLE + " WHERE rowId = :rowId")
    fun getSlotByRowId(rowId: Long): RevisionSlotEntity?

    @Update
    fun updateSlotList(slotList: List<RevisionSlotEntity>)

    /**
     * REPLACE deletes any row with the same id before inserting, and a generatedId of 0 lets Room
     * assign a new id.
     */
    @Insert(onConflict = REPLACE)
    fun insertOrUpdateSlot(slot: RevisionSlotEntity): Long

    /**
     * An unknown id deletes nothing.
     */
    @Query("DELETE FROM " + RevisionSlotEntity.TABLE + " WHERE " + RevisionSlotEntity.ID + " = :slotId")
    fun delete(slotId: Int)
}
