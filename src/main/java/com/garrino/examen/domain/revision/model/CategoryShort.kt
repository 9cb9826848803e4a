/*
 * Serializable category summary holding child counts, progress, an optional image URL and the
 * isAfnic flag.
 */
package com.garrino.examen.domain.revision.model

import java.io.Serializable

data class CategoryShort(
    val id: String,
    val name: String,
    val subCategoryCount: Int,
    val lessonCount: Int,
    val quizCount: Int,
    val progress: Float,
    val imageUrl: String?,
    val isAfnic: Boolean
) : Serializable
