/*
 * Holds the Apollo descriptor for the schema's "Level" object type; it has no instance members.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A Level.
 */
class Level {

  companion object {
    val type: ObjectType = ObjectType.Builder("Level").build()
  }
}
