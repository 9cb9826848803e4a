/*
 * Declares the schema object type BrevetFrenchStylisticDeviceFlashcard as implementing the
 * interface type held in FlashcardV2.type.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class BrevetFrenchStylisticDeviceFlashcard {
  companion object {
    val type: ObjectType = ObjectType.Builder("BrevetFrenchStylisticDeviceFlashcard")
      .interfaces(listOf(FlashcardV2.type))
      .build()
  }
}
