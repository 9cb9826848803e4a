/*
 * Holds the Diploma object type as one shared companion value.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class Diploma {
  companion object {
    val type: ObjectType = ObjectType.Builder("Diploma").build()
  }
}
