/*
 * Room access to section rows: an insert plus lookups by id and by name that return null when
 * nothing matches.
 */
package com.garrino.userlearningdatastorage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garrino.userlearningdatastorage.BuildConfig
import com.garrino.userlearningdatastorage.entities.SectionDb
import com.garrino.userlearningdatastorage.entities.SectionDb.Companion.TABLE

@Dao
interface SectionDao {

    /**
     * IGNORE keeps an existing row with the same key, so inserting a known section again neither
     * fails nor overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSection(section: SectionDb)

    @Query("SELECT * FROM $TABLE where ${BuildConfig.SECTION_ID_COLUMN} = :id")
    fun getSectionById(id: Int): SectionDb?

    @Query("SELECT * FROM $TABLE where name = :name")
    fun getSectionByName(name: String): SectionDb?
}
