/*
 * Builds the Apollo selection tree for a school list query: the root field "getSchools" receives
 * its "inputs" argument from the operation variable "input" and returns a required list of
 * schools, each with an id, a name, a description, a logo string and two boolean flags.
 */
package com.norvanor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.norvanor.type.GraphQLBoolean
import com.norvanor.type.GraphQLString
import com.norvanor.type.School

object GetSchoolListQuerySelections {
  /**
   * Only "description" and "logo" may be null; "id", "name", "isPremium" and "isTarget" are
   * declared non-null, so a null in any of them does not fit the expected shape. Kept above __root
   * for initialization order.
   */
  private val __getSchools: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "logo",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isPremium",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isTarget",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getSchools",
      type = School.type.notNull().list().notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "inputs",
        value = CompiledVariable("input")
      ).build()
    ))
    .selections(__getSchools)
    .build()
  )
}
