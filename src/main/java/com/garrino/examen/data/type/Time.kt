/*
 * Holds only the descriptor for the "Time" GraphQL object type, with no fields.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class Time {
  companion object {
    val type: ObjectType = ObjectType.Builder("Time").build()
  }
}
