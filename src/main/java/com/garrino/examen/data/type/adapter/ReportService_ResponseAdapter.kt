/*
 * Serializes ReportService as its rawValue string and parses it back by passing the raw string to
 * safeValueOf.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.type.ReportService

object ReportService_ResponseAdapter : Adapter<ReportService> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportService {
    // Requires a non-null string; a JSON null throws NullPointerException at the !!.
    val rawValue = reader.nextString()!!
    return ReportService.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReportService,
  ) {
    writer.value(value.rawValue)
  }
}
