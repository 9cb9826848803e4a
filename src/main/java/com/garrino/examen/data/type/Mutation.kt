/*
 * Holds the Apollo descriptor for the schema's "Mutation" root type; it has no instance members.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A Mutation.
 */
class Mutation {

  companion object {
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
