/*
 * Converts ReportPlatform to and from a bare JSON string: safeValueOf resolves the string that is
 * read, and toJson writes the enum's rawValue.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.type.ReportPlatform

object ReportPlatform_ResponseAdapter : Adapter<ReportPlatform> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportPlatform {
    // A JSON null fails here with NullPointerException through !!.
    val rawValue = reader.nextString()!!
    return ReportPlatform.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReportPlatform,
  ) {
    writer.value(value.rawValue)
  }
}
