/*
 * Holds the Apollo descriptor for the schema's "Quiz" object type; it has no instance members.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A quiz.
 */
class Quiz {

  companion object {
    val type: ObjectType = ObjectType.Builder("Quiz").build()
  }
}
