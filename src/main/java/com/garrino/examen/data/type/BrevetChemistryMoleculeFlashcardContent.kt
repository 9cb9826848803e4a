/*
 * Declares the schema object type BrevetChemistryMoleculeFlashcardContent by name, with no
 * interfaces.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class BrevetChemistryMoleculeFlashcardContent {
  companion object {
    val type: ObjectType = ObjectType.Builder("BrevetChemistryMoleculeFlashcardContent").build()
  }
}
