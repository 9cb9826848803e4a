/*
 * Selects the userDelete mutation field with no arguments; its result is a Json scalar, so it has
 * no sub-selections.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.garrino.examen.data.type.Json

object UserDeleteMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userDelete",
      type = Json.type
    ).build()
  )
}
