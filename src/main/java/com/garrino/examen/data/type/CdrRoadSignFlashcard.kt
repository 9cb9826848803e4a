/*
 * Declares the CdrRoadSignFlashcard object type, registered as implementing the FlashcardV2
 * interface.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class CdrRoadSignFlashcard {
  companion object {
    val type: ObjectType = ObjectType.Builder("CdrRoadSignFlashcard")
        .interfaces(listOf(FlashcardV2.type)).build()
  }
}
