/*
 * Gives Apollo an ObjectType named Mutation, built from its name alone.
 */
package com.norvanor.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Mutation"
    ).build()
  }
}
