/*
 * Builds the Apollo selection for a mutation whose root field "newUser" returns a required boolean
 * and takes six arguments, five bound to operation variables and one fixed constant.
 */
package com.norvanor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.norvanor.type.GraphQLBoolean

object SendLeadMutationSelections {
  /**
   * Three argument names differ from the variables feeding them: "botflow" takes "appVersion",
   * "interlocutor" takes "schoolIdList" and "isUserTemp" takes "isUserConnected", so renaming
   * either side must keep this mapping. "isInterlocutorSchool" is always sent as the literal true.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "newUser",
      type = GraphQLBoolean.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "botflow",
        value = CompiledVariable("appVersion")
      ).build(),
      CompiledArgument.Builder(
        name = "interlocutor",
        value = CompiledVariable("schoolIdList")
      ).build(),
      CompiledArgument.Builder(
        name = "isInterlocutorSchool",
        value = true
      ).build(),
      CompiledArgument.Builder(
        name = "isUserTemp",
        value = CompiledVariable("isUserConnected")
      ).build(),
      CompiledArgument.Builder(
        name = "session",
        value = CompiledVariable("session")
      ).build(),
      CompiledArgument.Builder(
        name = "user",
        value = CompiledVariable("user")
      ).build()
    ))
    .build()
  )
}
