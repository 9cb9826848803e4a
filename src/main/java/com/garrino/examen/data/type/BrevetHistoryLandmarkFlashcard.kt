/*
 * Declares the schema object type BrevetHistoryLandmarkFlashcard as implementing the interface
 * type held in FlashcardV2.type.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class BrevetHistoryLandmarkFlashcard {
  companion object {
    val type: ObjectType = ObjectType.Builder("BrevetHistoryLandmarkFlashcard")
      .interfaces(listOf(FlashcardV2.type))
      .build()
  }
}
