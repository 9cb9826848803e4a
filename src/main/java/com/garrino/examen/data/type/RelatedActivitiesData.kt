/*
 * Declares the GraphQL union RelatedActivitiesData, whose possible members are the lesson, quiz,
 * past paper and flashcard object types.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.UnionType

/**
 * RelatedActivitiesData
 */
class RelatedActivitiesData {
  companion object {
    /**
     * Each member is the companion type of another generated class, so all of those classes must
     * exist.
     */
    val type: UnionType = UnionType("RelatedActivitiesData",
      Lesson.type, Quiz.type, PastPaper.type, Flashcard.type, BacFrenchStylisticDeviceFlashcard.type,
      BacHistoryLandmarkFlashcard.type, BacPhilosophyQuoteFlashcard.type,
      BrevetFrenchStylisticDeviceFlashcard.type, BrevetHistoryLandmarkFlashcard.type,
      BrevetChemistryMoleculeFlashcard.type, FeuVertRoadSignFlashcard.type, CdrRoadSignFlashcard.type)
  }
}
