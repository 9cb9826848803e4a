/*
 * Use case that records a new status for one lesson, picked by exam type and id, through the
 * repository.
 */
package com.garrino.examen.domain.lesson.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.lesson.model.LessonStatus
import com.garrino.examen.domain.lesson.repository.LessonRepository

class SetLessonStatus(
    private val lessonRepository: LessonRepository,
) {

    /**
     * Returns nothing, so completion and any error come only from the repository call.
     */
    suspend fun execute(examType: ExamType, lessonId: String, status: LessonStatus) {
        lessonRepository.setStatus(examType, lessonId, status)
    }
}
