/*
 * Holds the Apollo descriptor for the schema's "Newsletters" object type; it has no instance
 * members.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Newsletters.
 */
class Newsletters {

  companion object {
    val type: ObjectType = ObjectType.Builder("Newsletters").build()
  }
}
