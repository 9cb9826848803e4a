/*
 * Holds the Domain object type as one shared companion value.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class Domain {
  companion object {
    val type: ObjectType = ObjectType.Builder("Domain").build()
  }
}
