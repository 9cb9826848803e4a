/*
 * Delegates straight to BookmarkRepository.syncLessonsAndQuizzes for the given ExamType, adding no
 * logic.
 */
package com.garrino.examen.domain.bookmark

import com.garrino.examen.domain.ExamType

class SyncLessonsAndQuizzesWithBookmark(private val bookmarkRepository: BookmarkRepository) {
    suspend fun execute(examType: ExamType) =
        bookmarkRepository.syncLessonsAndQuizzes(examType)
}
