/*
 * Holds only the descriptor for the "Situation" GraphQL object type, with no fields.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class Situation {
  companion object {
    val type: ObjectType = ObjectType.Builder("Situation").build()
  }
}
