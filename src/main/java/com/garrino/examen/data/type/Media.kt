/*
 * Holds the Apollo descriptor for the schema's "Media" object type; it has no instance members.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A Media.
 */
class Media {

  companion object {
    val type: ObjectType = ObjectType.Builder("Media").build()
  }
}
