/*
 * Gives Apollo an ObjectType named Query, built from its name alone.
 */
package com.norvanor.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Query"
    ).build()
  }
}
