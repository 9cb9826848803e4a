/*
 * Reads a StudentIntent from its raw JSON string through StudentIntent.safeValueOf, and writes it
 * back as its rawValue string.
 */
package com.norvanor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.norvanor.type.StudentIntent

object StudentIntent_ResponseAdapter : Adapter<StudentIntent> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudentIntent {
    // !! rejects a null string before it can reach safeValueOf.
    val rawValue = reader.nextString()!!
    return StudentIntent.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StudentIntent,
  ) {
    // Writes the raw string rather than the enum name, so a value can be read back by the same
    // adapter.
    writer.value(value.rawValue)
  }
}
