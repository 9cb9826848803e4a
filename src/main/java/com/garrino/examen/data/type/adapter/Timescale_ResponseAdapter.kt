/*
 * Reads a Timescale from its JSON string through safeValueOf and writes it as rawValue.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.type.Timescale

object Timescale_ResponseAdapter : Adapter<Timescale> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Timescale {
    val rawValue = reader.nextString()!!
    return Timescale.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Timescale,
  ) {
    // Writes a bare string value, the same form that fromJson consumes with nextString.
    writer.value(value.rawValue)
  }
}
