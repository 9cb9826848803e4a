/*
 * Declares the schema object type BrevetFrenchStylisticDeviceFlashcardContent by name, with no
 * interfaces.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class BrevetFrenchStylisticDeviceFlashcardContent {
  companion object {
    val type: ObjectType = ObjectType.Builder("BrevetFrenchStylisticDeviceFlashcardContent").build()
  }
}
