/*
 * Room entity for one revision slot: two optional category ids, start and end times in seconds,
 * and a notification flag.
 */
package com.garrino.examen.data.planning

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = RevisionSlotEntity.TABLE)
data class RevisionSlotEntity constructor(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = ID) val generatedId: Int,
        @ColumnInfo(name = LEARNING_CATEGORY_ID) val learningCategoryId: Int?,
        @ColumnInfo(name = GUTENBERG_CATEGORY_ID) val gutenbergCategoryId: String?,
        @ColumnInfo(name = START_TIMESTAMP_SEC) val startTimestampInSec: Long,
        @ColumnInfo(name = END_TIMESTAMP_SEC) val endTimestampInSec: Long,
        @ColumnInfo(name = SEND_NOTIF) val sendNotif: Boolean) {
    /**
     * The DAO query strings are built from these names, but the migration SQL spells them out
     * literally, so a rename here must also be made there.
     */
    companion object {
        const val ID = "id"
        const val LEARNING_CATEGORY_ID = "learning_category_id"
        const val GUTENBERG_CATEGORY_ID = "gutenberg_category_id"
        const val START_TIMESTAMP_SEC = "start_timestamp_in_sec"
        const val END_TIMESTAMP_SEC = "end_timestamp_in_sec"
        const val SEND_NOTIF = "send_notif"
        const val TABLE = "revision_slot"
    }
}
