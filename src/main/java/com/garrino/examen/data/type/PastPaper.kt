/*
 * Holds the Apollo descriptor for the schema's "PastPaper" object type; it has no instance
 * members.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A PastPaper.
 */
class PastPaper {

  companion object {
    val type: ObjectType = ObjectType.Builder("PastPaper").build()
  }
}
