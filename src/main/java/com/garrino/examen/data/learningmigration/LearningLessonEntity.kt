/*
 * Plain record pairing a user and lesson with status and timestamps.
 */
package com.garrino.examen.data.learningmigration

data class LearningLessonEntity(
    val userId: Int,
    val lessonId: Int,
    val status: Int,
    val lastLocalUpdate: Long,
    val lastBookmarkSync: Long
)
