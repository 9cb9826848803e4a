/*
 * Use case that returns a Flow of one lesson, picked by exam type and lesson id, straight from the
 * repository.
 */
package com.garrino.examen.domain.lesson.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.lesson.model.Lesson
import com.garrino.examen.domain.lesson.repository.LessonRepository
import kotlinx.coroutines.flow.Flow

class GetLesson(
    private val lessonRepository: LessonRepository,
) {

    /**
     * Collectors get whatever the repository emits, with no filtering or mapping here.
     */
    suspend fun execute(examType: ExamType, lessonId: String): Flow<Lesson> {
        return lessonRepository.getLesson(examType, lessonId)
    }
}
