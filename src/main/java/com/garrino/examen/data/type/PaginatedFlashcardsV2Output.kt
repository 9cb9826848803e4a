/*
 * Holds the Apollo descriptor for "PaginatedFlashcardsV2Output" and declares through its
 * interfaces list that this type implements CursorPaginatedResponse.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A PaginatedFlashcardsV2Output.
 */
class PaginatedFlashcardsV2Output {

  companion object {
    val type: ObjectType = ObjectType.Builder("PaginatedFlashcardsV2Output")
    .interfaces(listOf(CursorPaginatedResponse.type))
        .build()
  }
}
