/*
 * Forwards a RatingCheck to RatingRepository and returns its Boolean unchanged; unlike the other
 * interactors here, it does not suspend.
 */
package com.garrino.examen.domain.rating.interactor

import com.garrino.examen.domain.rating.RatingCheck
import com.garrino.examen.domain.rating.repository.RatingRepository

class ShouldDisplayRatingDialog(private val ratingRepository: RatingRepository) {
    fun execute(ratingCheck: RatingCheck) = ratingRepository.shouldDisplayRatingDialog(ratingCheck)
}
