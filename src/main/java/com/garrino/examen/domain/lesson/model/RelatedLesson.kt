/*
 * Pairs a lesson id with its premium-access flag, as a Java-serializable value.
 */
package com.garrino.examen.domain.lesson.model

import java.io.Serializable

data class RelatedLesson(
    val id: String,
    val isPremiumAccess: Boolean
): Serializable {
}
