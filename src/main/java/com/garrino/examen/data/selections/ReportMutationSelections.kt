/*
 * Describes the report mutation: a single reportPost field takes its whole input from the
 * operation variable input and returns a nullable Json scalar, so no sub-selection is attached.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.garrino.examen.data.type.Json

/**
 * Generated GraphQL response compiled field selection objects
 */
public object ReportMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("reportPost", Json.type)
        .arguments(listOf(
          CompiledArgument.Builder("input", CompiledVariable("input")).build()
        )).build(),
  )
}
