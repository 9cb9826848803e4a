/*
 * Holds only the descriptor for the "User" GraphQL object type, with no fields.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class User {
  companion object {
    val type: ObjectType = ObjectType.Builder("User").build()
  }
}
