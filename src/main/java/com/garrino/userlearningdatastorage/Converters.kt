/*
 * Converts ContentStatus to and from the integer Room writes, so every status column holds 0, 1 or
 * 2.
 */
package com.garrino.userlearningdatastorage

import androidx.room.TypeConverter

/**
 * Room type converters of the user database: a [ContentStatus] is stored as its ordinal.
 */
class Converters {

    @TypeConverter
    fun fromContentStatus(status: ContentStatus): Int = status.ordinal

    @TypeConverter
    fun toContentStatus(value: Int): ContentStatus = ContentStatus.values()[value]
}
