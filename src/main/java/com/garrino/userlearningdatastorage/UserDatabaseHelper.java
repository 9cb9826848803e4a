/*
 * Lazily builds one UserDatabase per process and hands it out through getDb. getSectionId combines
 * an insert-if-absent with a lookup, so callers get a stable integer id for a section name without
 * checking whether it exists.
 */
package com.garrino.userlearningdatastorage;

import android.content.Context;

import androidx.room.Room;

import com.garrino.userlearningdatastorage.entities.SectionDb;

/**
 * Holds the one {@link UserDatabase} of the process. Repositories reach the DAOs through
 * {@link #getDb()} and turn a section name into its row id with {@link #getSectionId(String)}.
 */
public final class UserDatabaseHelper {

    private static final String DATABASE_NAME = "user_learning_data.db";

    private static volatile UserDatabaseHelper instance;

    private final UserDatabase db;

    private UserDatabaseHelper(Context context) {
        // Builds the database from the application context, so the singleton never holds an
        // Activity.
        db = Room.databaseBuilder(context.getApplicationContext(), UserDatabase.class, DATABASE_NAME).build();
    }

    /**
     * Uses double-checked locking on the class monitor with a volatile field, so the helper is
     * constructed at most once. The Context of later calls is ignored.
     */
    public static UserDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (UserDatabaseHelper.class) {
                if (instance == null) {
                    instance = new UserDatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    public UserDatabase getDb() {
        return db;
    }

    /**
     * Returns the id of the section with this name, creating the section on first use.
     */
    public int getSectionId(String sectionName) {
        // Passes id 0, which the section insert turns into SQL NULL so SQLite assigns a new id. OR
        // IGNORE keeps an existing row with the same name. For example, the first call for
        // "grammar" creates row 1 and returns 1, and every later call inserts nothing and still
        // returns 1. Both DAO calls block, so this must not run on the main thread.
        db.sectionDao().insertSection(new SectionDb(0, sectionName));
        return db.sectionDao().getSectionByName(sectionName).getGeneratedId();
    }
}
