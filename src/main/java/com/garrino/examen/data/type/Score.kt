/*
 * Registers the GraphQL object type named Score for Apollo type references.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class Score {
  companion object {
    val type: ObjectType = ObjectType.Builder("Score").build()
  }
}
