/*
 * Declares the schema object type BrevetHistoryLandmarkFlashcardContent by name, with no
 * interfaces.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class BrevetHistoryLandmarkFlashcardContent {
  companion object {
    val type: ObjectType = ObjectType.Builder("BrevetHistoryLandmarkFlashcardContent").build()
  }
}
