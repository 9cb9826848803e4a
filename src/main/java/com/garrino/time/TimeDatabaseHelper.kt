/*
 * Stores time activities in a plain SQLite table until they are uploaded. Callers save each
 * activity with savePendingActivity, read the whole queue back in insertion order with
 * getAllPendingActivities, and, once an upload succeeds, pass the same objects to
 * removeActivityList. Removal matches rows by the primary keys that reading filled in, so
 * activities must be read back before they can be removed.
 */
package com.garrino.time

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.garrino.time.model.DbActivityType
import com.garrino.time.model.TimeDbActivity

/**
 * Keeps time activities that are not uploaded yet. A test helper keeps them in memory only.
 */
class TimeDatabaseHelper(context: Context, isTest: Boolean) :
    SQLiteOpenHelper(context, if (isTest) null else DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        // AUTOINCREMENT gives every new row an id larger than any id used before, which is what
        // lets reading order by id follow insertion order. user_id is the only nullable column.
        db.execSQL(
            "CREATE TABLE $TABLE ($ID INTEGER PRIMARY KEY AUTOINCREMENT, $ACTIVITY_TYPE TEXT NOT NULL, " +
                "$USER_ID TEXT, $START_TIMESTAMP INTEGER NOT NULL, $END_TIMESTAMP INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Ignores activity.primaryKey, because SQLite assigns the id. The activity type is written by
     * enum name, not ordinal.
     */
    fun savePendingActivity(activity: TimeDbActivity) {
        val values = ContentValues().apply {
            put(ACTIVITY_TYPE, activity.dbActivityType.name)
            put(USER_ID, activity.userId)
            put(START_TIMESTAMP, activity.startTimestamp)
            put(END_TIMESTAMP, activity.endTimestamp)
        }
        writableDatabase.insert(TABLE, null, values)
    }

    fun getAllPendingActivities(): List<TimeDbActivity> {
        val activities = mutableListOf<TimeDbActivity>()
        // Passes null for columns, selection, grouping and having, so every stored row is
        // returned, oldest first. The cursor is closed by use even if a row fails to parse.
        readableDatabase.query(TABLE, null, null, null, null, null, "$ID ASC").use { cursor ->
            while (cursor.moveToNext()) {
                activities.add(
                    TimeDbActivity(
                        primaryKey = cursor.getLong(cursor.getColumnIndexOrThrow(ID)),
                        dbActivityType = DbActivityType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow(ACTIVITY_TYPE))),
                        userId = cursor.getString(cursor.getColumnIndexOrThrow(USER_ID)),
                        startTimestamp = cursor.getLong(cursor.getColumnIndexOrThrow(START_TIMESTAMP)),
                        endTimestamp = cursor.getLong(cursor.getColumnIndexOrThrow(END_TIMESTAMP))
                    )
                )
            }
        }
        return activities
    }

    /**
     * Removes the given activities once they are uploaded; one without a primary key is not stored
     * and is skipped.
     */
    fun removeActivityList(activityList: List<TimeDbActivity>) {
        // Deletes each row with its own statement. An id that is no longer in the table deletes
        // nothing, and a repeated id is simply a second no-op.
        activityList.mapNotNull { it.primaryKey }.forEach {
            writableDatabase.delete(TABLE, "$ID = ?", arrayOf(it.toString()))
        }
    }

    companion object {
        private const val DATABASE_NAME = "time_activity.db"
        private const val DATABASE_VERSION = 1

        private const val TABLE = "time_activity"
        private const val ID = "id"
        private const val ACTIVITY_TYPE = "activity_type"
        private const val USER_ID = "user_id"
        private const val START_TIMESTAMP = "start_timestamp"
        private const val END_TIMESTAMP = "end_timestamp"
    }
}
