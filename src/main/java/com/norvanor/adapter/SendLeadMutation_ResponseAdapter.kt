/*
 * Converts the mutation's Data, a single Boolean newUser flag, between JSON and Kotlin;
 * SendLeadMutation.adapter() wraps it with obj().
 */
package com.norvanor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.norvanor.SendLeadMutation
import com.apollographql.apollo3.api.BooleanAdapter

object SendLeadMutation_ResponseAdapter {
  object Data : Adapter<SendLeadMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "newUser"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendLeadMutation.Data {
      var _newUser: Boolean? = null
      // Each index 0 result stores newUser, and any other result ends the read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _newUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If newUser never arrived, !! throws a NullPointerException rather than defaulting to
      // false.
      return SendLeadMutation.Data(
        newUser = _newUser!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SendLeadMutation.Data,
    ) {
      // Only the field is written here, and the enclosing object comes from the obj() wrapper.
      writer.name("newUser")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.newUser)
    }
  }
}
