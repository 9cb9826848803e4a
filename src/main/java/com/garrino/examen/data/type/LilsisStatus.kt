/*
 * Holds the Apollo descriptor for the schema's "LilsisStatus" object type; it has no instance
 * members.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A status.
 */
class LilsisStatus {

  companion object {
    val type: ObjectType = ObjectType.Builder("LilsisStatus").build()
  }
}
