/*
 * Describes a GraphQL mutation with no variables that calls userDelete and decodes the reply into
 * Data, where the result is typed Any? and so has no fixed shape.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.UserDeleteMutation_ResponseAdapter
import com.garrino.examen.data.selections.UserDeleteMutationSelections

class UserDeleteMutation : Mutation<UserDeleteMutation.Data> {
  /**
   * With no properties to compare, every instance equals every other, and hashCode below matches
   * this by returning the class hash.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing, as the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  override fun adapter(): Adapter<Data> = UserDeleteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Mutation.type
  ).selections(UserDeleteMutationSelections.__root).build()

  data class Data(
    val userDelete: Any?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "6d008aef1ee7b29d7670be8cda9b93b332c91303dc8c4f2c2242ff43155c9853"

    /**
     * With no subselection, userDelete must be a scalar, which fits the Any? type in Data.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UserDelete { userDelete }"

    const val OPERATION_NAME: String = "UserDelete"
  }
}
