/*
 * Describes the timePost mutation, which sends start and end timestamps along with product,
 * learning type and user values. It reads back only the nullable _id of the result.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.Time

object TimeMutationSelections {
  private val timePost: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Argument names differ from the variables bound to them: learningProduct takes product and
   * userID takes userSsoId, so the operation's variables must use those right-hand names.
   * learningCategorie is always sent as a literal null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "timePost",
      type = Time.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("endTimestamp", CompiledVariable("endTimestamp")).build(),
      CompiledArgument.Builder("learningCategorie", null).build(),
      CompiledArgument.Builder("learningProduct", CompiledVariable("product")).build(),
      CompiledArgument.Builder("learningType", CompiledVariable("learningType")).build(),
      CompiledArgument.Builder("startTimestamp", CompiledVariable("startTimestamp")).build(),
      CompiledArgument.Builder("userID", CompiledVariable("userSsoId")).build()
    ))
    .selections(timePost)
    .build()
  )
}
