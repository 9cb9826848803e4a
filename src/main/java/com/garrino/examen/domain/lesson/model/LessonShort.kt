/*
 * Summary form of a lesson with its progress status; reading time may be null.
 */
package com.garrino.examen.domain.lesson.model

import java.io.Serializable

data class LessonShort(
    val id: String,
    val name: String,
    val estimatedReadingTimeInMin: Int?,
    val status: LessonStatus,
    val isPremiumAccess: Boolean
): Serializable
