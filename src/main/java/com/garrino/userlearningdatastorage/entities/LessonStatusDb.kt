package com.garrino.userlearningdatastorage.entities

import com.garrino.userlearningdatastorage.ContentStatus

/**
 * @property lessonId is the id of the lesson
 * @property sectionId is the id of the section
 * @property status is the status of the lesson
 * @property lastBookmarkSync is the last time of bookmark synchronization
 * @property lastLocalUpdate is the last time of local update
 */
data class LessonStatusDb(
    val lessonId: String,
    val sectionId: Int,
    val status: ContentStatus,
    val lastBookmarkSync: Long = 0L,
    val lastLocalUpdate: Long = System.currentTimeMillis()
) {
    /**
     * Column names for lesson_status; last_bookmark_sync defaults to 0, meaning no bookmark sync
     * yet, and last_local_update defaults to the creation time in milliseconds.
     */
    companion object {
        const val TABLE = "lesson_status"
        const val LESSON_ID = "lesson_id"
        const val SECTION_ID = "section_id"
        const val STATUS = "status"
        const val LAST_BOOKMARK_SYNC = "last_bookmark_sync"
        const val LAST_LOCAL_UPDATE = "last_local_update"
    }
}
