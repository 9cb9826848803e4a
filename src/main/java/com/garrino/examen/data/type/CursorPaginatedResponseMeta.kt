/*
 * Holds the CursorPaginatedResponseMeta object type as one shared Apollo ObjectType value.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

class CursorPaginatedResponseMeta {
  companion object {
    val type: ObjectType = ObjectType.Builder("CursorPaginatedResponseMeta").build()
  }
}
