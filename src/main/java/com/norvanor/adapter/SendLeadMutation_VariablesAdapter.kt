package com.norvanor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.norvanor.SendLeadMutation
import com.norvanor.type.adapter.AddUserInput_InputAdapter

/**
 * Only serialises the mutation's variables; the field names must match the $-variables in
 * OPERATION_DOCUMENT.
 */
object SendLeadMutation_VariablesAdapter : Adapter<SendLeadMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SendLeadMutation {
    // Variables are only ever written, never parsed back, so reading always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendLeadMutation,
  ) {
    writer.name("appVersion")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.appVersion)
    writer.name("session")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.session)
    writer.name("isUserConnected")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isUserConnected)
    writer.name("schoolIdList")
    // Each school id is written as a non-null string, matching [String!]!; an empty list is
    // written as [].
    Adapters._list(Adapters.StringAdapter).toJson(writer, customScalarAdapters,
        value.schoolIdList)
    writer.name("user")
    // The user input is nested as an object through its own input adapter.
    Adapters._obj(AddUserInput_InputAdapter).toJson(writer, customScalarAdapters, value.user)
  }
}
