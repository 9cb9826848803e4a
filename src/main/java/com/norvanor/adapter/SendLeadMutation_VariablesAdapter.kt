/*
 * Writes SendLeadMutation's constructor values as the JSON variables object sent with the
 * mutation. SendLeadMutation.serializeVariables calls it, and it works only in that direction.
 */
package com.norvanor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.norvanor.SendLeadMutation
import com.norvanor.type.adapter.AddUserInput_InputAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object SendLeadMutation_VariablesAdapter : Adapter<SendLeadMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SendLeadMutation {
    // Variables are only ever written, so any attempt to decode them fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendLeadMutation,
  ) {
    // Keys must match the $-names declared in OPERATION_DOCUMENT, not server argument names such
    // as botflow, and the writer must already be inside an object.
    writer.name("appVersion")
    StringAdapter.toJson(writer, customScalarAdapters, value.appVersion)
    writer.name("session")
    StringAdapter.toJson(writer, customScalarAdapters, value.session)
    writer.name("isUserConnected")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isUserConnected)
    writer.name("schoolIdList")
    // Each id is written as a JSON string inside an array, and an empty list gives [].
    StringAdapter.list().toJson(writer, customScalarAdapters,
        value.schoolIdList)
    writer.name("user")
    // obj() wraps AddUserInput_InputAdapter so that the user input is enclosed in its own nested
    // JSON object.
    AddUserInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.user)
  }
}
