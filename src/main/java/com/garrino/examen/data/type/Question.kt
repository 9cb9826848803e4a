package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A Question.
 */
class Question {

  companion object {
    val type: ObjectType = ObjectType.Builder("Question").build()
  }
}
