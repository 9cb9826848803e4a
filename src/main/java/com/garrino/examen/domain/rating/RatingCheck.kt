/*
 * Lists the three values passed to RatingRepository.shouldDisplayRatingDialog.
 */
package com.garrino.examen.domain.rating

enum class RatingCheck {
    APP_START, LESSON, QUIZ
}
