/*
 * Builds the short lesson entries for a chapter from query lessons and their optional stored
 * status. The two mapLessonShort overloads take the two generated lesson types, Lesson and
 * Lesson1, and fill identical fields. They share mapLessonStatus, and premium access is set only
 * when the access type equals PREMIUM.
 */
package com.garrino.examen.data.lesson

import com.garrino.examen.data.ChapterDetailsQuery
import com.garrino.examen.data.type.AccessType
import com.garrino.examen.domain.lesson.model.LessonShort
import com.garrino.examen.domain.lesson.model.LessonStatus
import com.garrino.userlearningdatastorage.ContentStatus
import com.garrino.userlearningdatastorage.entities.LessonStatusDb

object LessonShortMapper {

    fun mapLessonShort(lesson: ChapterDetailsQuery.Lesson, lessonStatus: LessonStatusDb?) = LessonShort(
        id = lesson._id,
        name = lesson.title,
        estimatedReadingTimeInMin = lesson.estimatedTime,
        status = mapLessonStatus(lessonStatus?.status),
        isPremiumAccess = lesson.accessType == AccessType.PREMIUM
    )

    fun mapLessonShort(lesson: ChapterDetailsQuery.Lesson1, lessonStatus: LessonStatusDb?) = LessonShort(
        id = lesson._id,
        name = lesson.title,
        estimatedReadingTimeInMin = lesson.estimatedTime,
        status = mapLessonStatus(lessonStatus?.status),
        isPremiumAccess = lesson.accessType == AccessType.PREMIUM
    )

    /**
     * A null status, meaning no stored row, maps to READY, as does any other value the when does
     * not list.
     */
    private fun mapLessonStatus(lessonStatus: ContentStatus?) = when (lessonStatus) {
        ContentStatus.READY -> LessonStatus.READY
        ContentStatus.PROGRESS -> LessonStatus.IN_PROGRESS
        ContentStatus.END -> LessonStatus.DONE
        else -> LessonStatus.READY
    }
}
