package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A Query.
 */
class Query {

  companion object {
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
