/*
 * Converts each domain activity type into the database type of the same name. The when has no else
 * branch, so a domain value without a branch stops the build. The database type has MOCK_EXAM and
 * SESSION, which nothing here produces.
 */
package com.garrino.examen.data.time

import com.garrino.examen.domain.time.model.ActivityType
import com.garrino.time.model.DbActivityType

/**
 * Classe de mapping pour les éléments de [com.garrino.examen.domain.time]
 */
object TimeMapper {

  fun mapDbActivityType(activityType: ActivityType) = when (activityType) {
    ActivityType.QUIZ -> DbActivityType.QUIZ
    ActivityType.LESSON -> DbActivityType.LESSON
    ActivityType.SUDDEN_DEATH -> DbActivityType.SUDDEN_DEATH
    ActivityType.SUPER_QUIZ -> DbActivityType.SUPER_QUIZ
    ActivityType.FLASHCARDS -> DbActivityType.FLASHCARDS
    ActivityType.IRREGULAR_VERBS -> DbActivityType.IRREGULAR_VERBS
  }
}
