/*
 * Builds the Apollo selection tree for a profession lookup: the root field "professions" has its
 * "name" argument bound to the variable "text" and selects "id" and "name" on each item.
 */
package com.norvanor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.norvanor.type.GraphQLString
import com.norvanor.type.Profession

object AutoCompleteJobQuerySelections {
  private val __professions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Unlike the diploma lookups, the list itself is nullable ([Profession!]) and only its entries
   * are non-null; __professions above must already be initialized when this runs.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "professions",
      type = Profession.type.notNull().list()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "name",
        value = CompiledVariable("text")
      ).build()
    ))
    .selections(__professions)
    .build()
  )
}
