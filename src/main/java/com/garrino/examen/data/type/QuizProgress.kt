/*
 * Holds the Apollo descriptor for the schema's "QuizProgress" object type; it has no instance
 * members.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A quiz progress.
 */
class QuizProgress {

  companion object {
    val type: ObjectType = ObjectType.Builder("QuizProgress").build()
  }
}
