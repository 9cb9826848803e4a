/*
 * Reads an Availability from a JSON string through Availability.safeValueOf and writes it back as
 * its rawValue.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.type.Availability

object Availability_ResponseAdapter : Adapter<Availability> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Availability {
    // A JSON null fails here with a NullPointerException instead of reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return Availability.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Availability,
  ) {
    writer.value(value.rawValue)
  }
}
