/*
 * Describes the reasons query, which returns a nullable list of reasons, each with a non-null slug
 * and a nullable label.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.Reason

/**
 * Generated GraphQL response compiled field selection objects
 */
public object ReportReasonListQuerySelections {
  private val __reasons: List<CompiledSelection> = listOf(
    CompiledField.Builder("slug", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("label", GraphQLString.type).build(),
  )

  /**
   * The locale argument is the literal fr rather than a variable, so another language cannot be
   * requested without changing this selection.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("reasons", Reason.type.list()).arguments(listOf(
        CompiledArgument.Builder("locale", "fr").build()
      )).selections(__reasons).build(),
  )
}
