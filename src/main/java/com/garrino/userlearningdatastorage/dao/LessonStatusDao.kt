/*
 * Reads and writes lesson status rows, keyed by section id and lesson id.
 * getLessonsToUploadOnBookmark finds the rows whose local change time is later than their last
 * bookmark sync time.
 */
package com.garrino.userlearningdatastorage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.garrino.userlearningdatastorage.ContentStatus
import com.garrino.userlearningdatastorage.entities.LessonStatusDb
import com.garrino.userlearningdatastorage.entities.LessonStatusDb.Companion.LAST_BOOKMARK_SYNC
import com.garrino.userlearningdatastorage.entities.LessonStatusDb.Companion.LAST_LOCAL_UPDATE
import com.garrino.userlearningdatastorage.entities.LessonStatusDb.Companion.LESSON_ID
import com.garrino.userlearningdatastorage.entities.LessonStatusDb.Companion.SECTION_ID
import com.garrino.userlearningdatastorage.entities.LessonStatusDb.Companion.STATUS
import com.garrino.userlearningdatastorage.entities.LessonStatusDb.Companion.TABLE

/**
 * Lesson statuses per section, and the ones changed locally since their last bookmark sync.
 */
@Dao
interface LessonStatusDao {

    /**
     * Returns null when the section has no row for this lesson.
     */
    @Query("SELECT * FROM $TABLE WHERE $SECTION_ID = :sectionId AND $LESSON_ID = :lessonId")
    fun getLessonStatus(sectionId: Int, lessonId: String): LessonStatusDb?

    @Query("SELECT COUNT(*) FROM $TABLE WHERE $SECTION_ID = :sectionId AND $LESSON_ID IN (:lessonIdList) AND $STATUS = :status")
    fun getNbLessonWithStatus(sectionId: Int, lessonIdList: List<String>, status: ContentStatus): Int

    /**
     * REPLACE, so a status coming back from the bookmark server overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLessonStatus(lessonStatus: LessonStatusDb)

    /**
     * Replaces rows one by one in a single transaction, so a failure leaves none of the list
     * written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllLessonStatus(lessonStatusList: List<LessonStatusDb>)

    /**
     * Finds the row by the entity's lesson id and section id and overwrites the other columns. If
     * no row matches, nothing is written and no error is raised.
     */
    @Update
    fun updateLessonStatus(lessonStatus: LessonStatusDb)

    /**
     * Compares the two time columns of each row. Rows never changed locally after their last sync
     * are left out.
     */
    @Query("SELECT * FROM $TABLE WHERE $LAST_LOCAL_UPDATE > $LAST_BOOKMARK_SYNC")
    fun getLessonsToUploadOnBookmark(): List<LessonStatusDb>
}
