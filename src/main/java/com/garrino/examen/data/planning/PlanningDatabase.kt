/*
 * Room database at schema version 2 holding only revision slots, with the DAO accessor and the
 * version 1 to 2 migration that adds the text category column.
 */
package com.garrino.examen.data.planning

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [RevisionSlotEntity::class], version = 2)
abstract class PlanningDatabase : RoomDatabase() {

    abstract fun revisionSlotDao(): RevisionSlotDao

    companion object {

        // Adds the nullable gutenberg_category_id column by rebuilding the revision_slot table
        val MIGRATION_1_2: Migration = object: Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The new table declares every entity column, so its shape must stay in step with
                // RevisionSlotEntity or Room's schema check fails after migrating.
                database.execSQL("CREATE TABLE revision_slot_tmp('id' INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,'learning_category_id' INTEGER NULL,'gutenberg_category_id' TEXT NULL,'start_timestamp_in_sec' INTEGER NOT NULL,'end_timestamp_in_sec' INTERGER NOT NULL,'send_notif' INTEGER NOT NULL);")
                // Copies every old row with its id, so slot ids stay the same;
                // gutenberg_category_id is NULL in all migrated rows.
                database.execSQL("INSERT INTO revision_slot_tmp(id,learning_category_id,start_timestamp_in_sec,end_timestamp_in_sec,send_notif) SELECT id,learning_category_id,start_timestamp_in_sec,end_timestamp_in_sec,send_notif FROM revision_slot;")
                // The old table is dropped first so that the copy can take the revision_slot name.
                database.execSQL("DROP TABLE revision_slot;")
                database.execSQL("ALTER TABLE 'revision_slot_tmp' RENAME TO 'revision_slot';")
            }
        }
    }
}
