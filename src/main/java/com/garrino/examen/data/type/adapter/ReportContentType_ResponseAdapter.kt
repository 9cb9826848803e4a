/*
 * Reads a ReportContentType from its JSON string through safeValueOf and writes it back as
 * rawValue, so both directions use the same string form.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.type.ReportContentType

object ReportContentType_ResponseAdapter : Adapter<ReportContentType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportContentType {
    val rawValue = reader.nextString()!!
    return ReportContentType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReportContentType,
  ) {
    // Emits only the string, with no surrounding object, which matches what fromJson reads with
    // nextString.
    writer.value(value.rawValue)
  }
}
