/*
 * Holds the Flashcard object type; unlike the road-sign cards, it lists no interfaces.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class Flashcard {
  companion object {
    val type: ObjectType = ObjectType.Builder("Flashcard").build()
  }
}
