/*
 * Suspending source of review lists, queried separately per exam type.
 */
package com.garrino.examen.domain.review

import com.garrino.examen.domain.ExamType

interface ReviewRepository {
    suspend fun getReviewList(examType: ExamType): List<Review>
}
