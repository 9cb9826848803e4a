/*
 * Declares one synchronous Boolean query per RatingCheck about showing a rating dialog.
 */
package com.garrino.examen.domain.rating.repository

import com.garrino.examen.domain.rating.RatingCheck

interface RatingRepository {
    fun shouldDisplayRatingDialog(ratingCheck: RatingCheck): Boolean
}
