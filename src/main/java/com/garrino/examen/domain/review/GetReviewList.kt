/*
 * Fetches reviews for one exam type by delegating straight to the review repository.
 */
package com.garrino.examen.domain.review

import com.garrino.examen.domain.ExamType

class GetReviewList(private val reviewRepository: ReviewRepository) {
    suspend fun execute(examType: ExamType): List<Review> {
        return reviewRepository.getReviewList(examType)
    }
}
