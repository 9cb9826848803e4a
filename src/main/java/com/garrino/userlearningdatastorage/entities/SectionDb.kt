/*
 * Room entity for the section table, with one row per section and an integer primary key that
 * callers must supply because autoGenerate is not set.
 */
package com.garrino.userlearningdatastorage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SectionDb.TABLE)
data class SectionDb(
    @PrimaryKey
    @ColumnInfo(name = ID)
    val generatedId: Int,

    @ColumnInfo(name = NAME)
    val name: String
) {
    companion object {
        const val TABLE = "section"
        const val ID = "id"
        const val NAME = "name"
    }
}
