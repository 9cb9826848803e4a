/*
 * Declares the suspending source of likely-subject categories for one exam type.
 */
package com.garrino.examen.domain.likelysubject

import com.garrino.examen.domain.ExamType

interface LikelySubjectRepository {
    suspend fun getLikelySubjectCategoryList(examType: ExamType): List<LikelySubjectCategory>
}
