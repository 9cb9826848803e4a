/*
 * Holds the Explanation object type as one shared companion value.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class Explanation {
  companion object {
    val type: ObjectType = ObjectType.Builder("Explanation").build()
  }
}
