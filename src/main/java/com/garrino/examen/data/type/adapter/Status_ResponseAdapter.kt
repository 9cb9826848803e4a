/*
 * Maps Status to and from a JSON string, reading through safeValueOf and writing rawValue.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.type.Status

object Status_ResponseAdapter : Adapter<Status> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Status {
    // A null value throws NullPointerException because of the !! before the lookup.
    val rawValue = reader.nextString()!!
    return Status.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Status,
  ) {
    writer.value(value.rawValue)
  }
}
