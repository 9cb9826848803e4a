/*
 * Declares the schema object type BrevetChemistryMoleculeFlashcard as implementing the interface
 * type held in FlashcardV2.type.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class BrevetChemistryMoleculeFlashcard {
  companion object {
    val type: ObjectType = ObjectType.Builder("BrevetChemistryMoleculeFlashcard")
      .interfaces(listOf(FlashcardV2.type))
      .build()
  }
}
