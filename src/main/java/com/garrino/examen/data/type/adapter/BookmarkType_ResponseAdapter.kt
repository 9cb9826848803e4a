/*
 * Reads a BookmarkType from a JSON string through BookmarkType.safeValueOf and writes it back as
 * its rawValue.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.type.BookmarkType

object BookmarkType_ResponseAdapter : Adapter<BookmarkType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkType {
    // A JSON null fails here with a NullPointerException instead of reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return BookmarkType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BookmarkType,
  ) {
    writer.value(value.rawValue)
  }
}
