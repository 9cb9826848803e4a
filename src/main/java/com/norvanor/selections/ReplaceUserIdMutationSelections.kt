/*
 * Builds the Apollo selection for a mutation whose root field "replaceUser" takes "idSsoUser" from
 * the variable "ssoId" and "idUser" from "tempUserId", and returns a required boolean with no
 * sub-selection.
 */
package com.norvanor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.norvanor.type.GraphQLBoolean

object ReplaceUserIdMutationSelections {
  /**
   * The result is a scalar, so there is no selections() call.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "replaceUser",
      type = GraphQLBoolean.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "idSsoUser",
        value = CompiledVariable("ssoId")
      ).build(),
      CompiledArgument.Builder(
        name = "idUser",
        value = CompiledVariable("tempUserId")
      ).build()
    ))
    .build()
  )
}
