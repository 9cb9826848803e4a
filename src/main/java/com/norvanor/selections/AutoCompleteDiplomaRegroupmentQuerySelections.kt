/*
 * Builds the Apollo selection tree for a diploma-regroupment lookup, where the root field
 * "diplomasRegroupment" takes its "name" argument from the variable "text" and each returned item
 * yields a nullable "id" and "name".
 */
package com.norvanor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.norvanor.type.DiplomaRegroupment
import com.norvanor.type.GraphQLString

object AutoCompleteDiplomaRegroupmentQuerySelections {
  /**
   * Must precede __root, which passes it to selections(), since object properties initialize top
   * to bottom.
   */
  private val __diplomasRegroupment: List<CompiledSelection> = listOf(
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
   * Typed [DiplomaRegroupment!]!, so a null list or a null entry does not match the declared
   * shape.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "diplomasRegroupment",
      type = DiplomaRegroupment.type.notNull().list().notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "name",
        value = CompiledVariable("text")
      ).build()
    ))
    .selections(__diplomasRegroupment)
    .build()
  )
}
