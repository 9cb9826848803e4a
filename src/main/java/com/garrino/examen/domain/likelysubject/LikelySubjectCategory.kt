/*
 * Groups likely subjects under a category name, with an optional image URL and comment.
 */
package com.garrino.examen.domain.likelysubject

import java.io.Serializable

data class LikelySubjectCategory(
    val categoryName: String,
    val categoryImageUrl: String?,
    val comment: String?,
    val subjectList: List<LikelySubject>
): Serializable {
}
