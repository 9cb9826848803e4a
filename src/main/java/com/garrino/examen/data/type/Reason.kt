/*
 * Registers the GraphQL object type named Reason for Apollo type references.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Reason
 */
class Reason {
  companion object {
    val type: ObjectType = ObjectType.Builder("Reason").build()
  }
}
