/*
 * Holds the Exercise object type as one shared companion value.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class Exercise {
  companion object {
    val type: ObjectType = ObjectType.Builder("Exercise").build()
  }
}
