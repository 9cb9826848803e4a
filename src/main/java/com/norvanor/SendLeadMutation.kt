/*
 * Defines one GraphQL mutation for the Apollo Kotlin runtime. Its constructor values are the
 * operation's variables, and SendLeadMutation_VariablesAdapter writes them as JSON. The reply's
 * single Boolean field is read back into Data by SendLeadMutation_ResponseAdapter. The runtime
 * takes the text, name and id from the companion object, and rootField ties the response to the
 * field selections in SendLeadMutationSelections.
 */
package com.norvanor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.norvanor.adapter.SendLeadMutation_ResponseAdapter
import com.norvanor.adapter.SendLeadMutation_VariablesAdapter
import com.norvanor.selections.SendLeadMutationSelections
import com.norvanor.type.AddUserInput
import com.apollographql.apollo3.api.obj

data class SendLeadMutation(
  val appVersion: String,
  val session: String,
  val isUserConnected: Boolean,
  val schoolIdList: List<String>,
  val user: AddUserInput
) : Mutation<SendLeadMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SendLeadMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SendLeadMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.norvanor.type.Mutation.type)
    .selections(SendLeadMutationSelections.__root)
        .build()

  data class Data(
    val newUser: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "ddbd29fc913e9228f195edbcae4eb27c11c4a8d7e62e9f2f982b0c2ded8735db"

    /**
     * Each ${'$'} produces a literal dollar sign, so Kotlin does not treat $appVersion as a
     * template. appVersion is sent as the botflow argument, isUserConnected as isUserTemp and
     * schoolIdList as interlocutor, while isInterlocutorSchool is fixed to true.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation SendLeadMutation(${'$'}appVersion: String!, ${'$'}session: String!, ${'$'}isUserConnected: Boolean!, ${'$'}schoolIdList: [String!]!, ${'$'}user: AddUserInput!) { newUser(botflow: ${'$'}appVersion, session: ${'$'}session, isInterlocutorSchool: true, isUserTemp: ${'$'}isUserConnected, interlocutor: ${'$'}schoolIdList, user: ${'$'}user) }"

    const val OPERATION_NAME: String = "SendLeadMutation"
  }
}
