/*
 * Reads a BookmarkProduct from a JSON string through BookmarkProduct.safeValueOf and writes it
 * back as its rawValue.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.type.BookmarkProduct

object BookmarkProduct_ResponseAdapter : Adapter<BookmarkProduct> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkProduct {
    // A JSON null fails here with a NullPointerException instead of reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return BookmarkProduct.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BookmarkProduct,
  ) {
    writer.value(value.rawValue)
  }
}
