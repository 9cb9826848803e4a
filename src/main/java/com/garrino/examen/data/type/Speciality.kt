/*
 * Holds only the descriptor for the "Speciality" GraphQL object type, with no fields.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class Speciality {
  companion object {
    val type: ObjectType = ObjectType.Builder("Speciality").build()
  }
}
