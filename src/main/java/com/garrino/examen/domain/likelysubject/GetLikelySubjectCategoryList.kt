/*
 * Fetches likely-subject categories for an exam type by passing the call straight to the injected
 * repository, adding no logic.
 */
package com.garrino.examen.domain.likelysubject

import com.garrino.examen.domain.ExamType

class GetLikelySubjectCategoryList(private val likelySubjectRepository: LikelySubjectRepository) {
    suspend fun execute(examType: ExamType): List<LikelySubjectCategory> {
        return likelySubjectRepository.getLikelySubjectCategoryList(examType)
    }
}
