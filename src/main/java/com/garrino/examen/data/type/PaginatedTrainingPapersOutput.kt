/*
 * Holds the Apollo descriptor for "PaginatedTrainingPapersOutput" and declares through its
 * interfaces list that it implements CursorPaginatedResponse, the same interface used by the
 * flashcards output.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A PaginatedTrainingPapersOutput.
 */
class PaginatedTrainingPapersOutput {

  companion object {
    val type: ObjectType = ObjectType.Builder("PaginatedTrainingPapersOutput")
    .interfaces(listOf(CursorPaginatedResponse.type))
        .build()
  }
}
