/*
 * Declares the lesson data contract per exam type: getLesson returns a Flow of one lesson, and
 * setStatus records its progress status.
 */
package com.garrino.examen.domain.lesson.repository

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.lesson.model.Lesson
import com.garrino.examen.domain.lesson.model.LessonStatus
import kotlinx.coroutines.flow.Flow

interface LessonRepository {
    suspend fun getLesson(examType: ExamType, lessonId: String): Flow<Lesson>

    suspend fun setStatus(examType: ExamType, lessonId: String, status: LessonStatus)
}
