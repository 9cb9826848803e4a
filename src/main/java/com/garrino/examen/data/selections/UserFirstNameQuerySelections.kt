/*
 * Reads a nullable user's non-null id and nullable firstName, passing the client variable and the
 * fixed platform string Android as arguments.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.User

object UserFirstNameQuerySelections {
  /**
   * Only id is non-null; firstName may come back null even for a user that exists.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build()
  )

  /**
   * platform is a literal, not a variable, so only client can change between calls.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("client", CompiledVariable("client")).build(),
      CompiledArgument.Builder("platform", "Android").build()
    ))
    .selections(user)
    .build()
  )
}
