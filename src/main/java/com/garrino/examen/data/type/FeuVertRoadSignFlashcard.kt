/*
 * Declares FeuVertRoadSignFlashcard as an object type implementing the FlashcardV2 interface.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class FeuVertRoadSignFlashcard {
  companion object {
    val type: ObjectType = ObjectType.Builder("FeuVertRoadSignFlashcard")
        .interfaces(listOf(FlashcardV2.type)).build()
  }
}
