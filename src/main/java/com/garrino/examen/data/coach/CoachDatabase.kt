/*
 * Room database that gives access to the ConsecutiveRevisionDaysSerieDao.
 */
package com.garrino.examen.data.coach

import androidx.room.RoomDatabase

abstract class CoachDatabase : RoomDatabase() {

    abstract fun consecutiveRevisionDaysSerieDao(): ConsecutiveRevisionDaysSerieDao
}
