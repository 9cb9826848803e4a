/*
 * Builds the Apollo selection tree for a diploma lookup: the root field "diplomas" receives its
 * "name" argument from the operation variable "text" and returns a list whose items expose "id"
 * and "name".
 */
package com.norvanor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.norvanor.type.Diploma
import com.norvanor.type.GraphQLString

object AutoCompleteDiplomaQuerySelections {
  /**
   * Declared before __root, because object properties initialize in declaration order and __root
   * reads this list.
   */
  private val __diplomas: List<CompiledSelection> = listOf(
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
   * Typed [Diploma!]!, so neither the list nor any of its entries may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "diplomas",
      type = Diploma.type.notNull().list().notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "name",
        value = CompiledVariable("text")
      ).build()
    ))
    .selections(__diplomas)
    .build()
  )
}
