/*
 * Decodes and encodes ReplaceUserIdMutation.Data, whose only field is the Boolean replaceUser.
 */
package com.norvanor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.norvanor.ReplaceUserIdMutation
import com.apollographql.apollo3.api.BooleanAdapter

object ReplaceUserIdMutation_ResponseAdapter {
  object Data : Adapter<ReplaceUserIdMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "replaceUser"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReplaceUserIdMutation.Data {
      var _replaceUser: Boolean? = null
      // The loop reads keys until selectName returns anything but 0. If replaceUser repeats, the
      // last value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _replaceUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without replaceUser leaves the variable null, so !! throws a
      // NullPointerException.
      return ReplaceUserIdMutation.Data(
        replaceUser = _replaceUser!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ReplaceUserIdMutation.Data,
    ) {
      // The caller must have opened the surrounding JSON object before this name is written.
      writer.name("replaceUser")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.replaceUser)
    }
  }
}
