/*
 * Registers the GraphQL object type named Sector for Apollo type references.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class Sector {
  companion object {
    val type: ObjectType = ObjectType.Builder("Sector").build()
  }
}
