/*
 * Reads an AccessType from a JSON string through AccessType.safeValueOf and writes it back as its
 * rawValue.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.type.AccessType

object AccessType_ResponseAdapter : Adapter<AccessType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessType {
    // A JSON null fails here with a NullPointerException instead of reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return AccessType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AccessType,
  ) {
    writer.value(value.rawValue)
  }
}
