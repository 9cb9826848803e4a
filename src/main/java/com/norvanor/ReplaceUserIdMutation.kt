/*
 * Describes a GraphQL mutation that sends an SSO id and a temporary user id to replaceUser and
 * gets back a single Boolean. The client sends the text from document(), with both ids written by
 * serializeVariables, then decodes the reply into Data through adapter(). rootField() roots the
 * field tree at the Mutation type rather than Query.
 */
package com.norvanor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norvanor.adapter.ReplaceUserIdMutation_ResponseAdapter
import com.norvanor.adapter.ReplaceUserIdMutation_VariablesAdapter
import com.norvanor.selections.ReplaceUserIdMutationSelections

/**
 * Both ids are non-null Strings, matching the String! variables in the document. ssoId is passed
 * as idSsoUser and tempUserId as idUser.
 */
data class ReplaceUserIdMutation(
  val ssoId: String,
  val tempUserId: String,
) : Mutation<ReplaceUserIdMutation.Data> {
  data class Data(
    val replaceUser: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "64adec41bd26c7e72a06892bc91587e1bf860f520344242d00ab09bbea34f300"

    val OPERATION_DOCUMENT: String
      get() = "mutation ReplaceUserIdMutation(${'$'}ssoId: String!, ${'$'}tempUserId: String!) { replaceUser(idSsoUser: ${'$'}ssoId, idUser: ${'$'}tempUserId) }"

    const val OPERATION_NAME: String = "ReplaceUserIdMutation"
  }

  override fun id(): String = OPERATION_ID
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME
  override fun adapter(): Adapter<Data> = ReplaceUserIdMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.norvanor.type.Mutation.type
    )
    .selections(ReplaceUserIdMutationSelections.__root)
    .build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ReplaceUserIdMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }
}
