/*
 * Turns the JSON string for a PastPaperType into the enum through safeValueOf, and turns the enum
 * back into its rawValue string when writing.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.type.PastPaperType

object PastPaperType_ResponseAdapter : Adapter<PastPaperType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PastPaperType {
    // Only a JSON string is accepted; a null value throws NullPointerException at the !!.
    val rawValue = reader.nextString()!!
    return PastPaperType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PastPaperType,
  ) {
    writer.value(value.rawValue)
  }
}
