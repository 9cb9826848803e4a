/*
 * Reads and writes FlashcardType as a bare JSON string. fromJson hands the raw string to
 * safeValueOf, and toJson writes rawValue, so a value written and read back goes through the same
 * string.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.type.FlashcardType

object FlashcardType_ResponseAdapter : Adapter<FlashcardType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FlashcardType {
    // A JSON null throws NullPointerException at the !! before any enum lookup.
    val rawValue = reader.nextString()!!
    return FlashcardType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FlashcardType,
  ) {
    writer.value(value.rawValue)
  }
}
