/*
 * Holds only the descriptor for the "SituationConstraints" GraphQL object type, with no fields.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class SituationConstraints {
  companion object {
    val type: ObjectType = ObjectType.Builder("SituationConstraints").build()
  }
}
