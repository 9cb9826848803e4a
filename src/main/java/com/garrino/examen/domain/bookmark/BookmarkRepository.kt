/*
 * Declares suspending bookmark sync, download and upload calls for lessons and quizzes per
 * ExamType, plus a non-suspending reset of sync timestamps.
 */
package com.garrino.examen.domain.bookmark

import com.garrino.examen.domain.ExamType

interface BookmarkRepository {
    suspend fun syncLessonsAndQuizzes(examType: ExamType)
    suspend fun downloadLessonsFromBookmark(examType: ExamType, useShortTimeOut: Boolean = false)
    suspend fun uploadLessonsAndQuizzesOnBookmark(examType: ExamType)
    suspend fun downloadQuizzesFromBookmark(examType: ExamType, useShortTimeOut: Boolean = false)
    fun resetLastSyncTimestamps()
}
