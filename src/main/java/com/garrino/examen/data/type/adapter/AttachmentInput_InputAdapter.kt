/*
 * Writes an AttachmentInput as its name and content strings; reading it from JSON is refused.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.type.AttachmentInput

object AttachmentInput_InputAdapter : Adapter<AttachmentInput> {
  /**
   * An input type is only ever written, so reading one throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AttachmentInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AttachmentInput,
  ) {
    // Both fields are always written, in this order, through StringAdapter.
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("content")
    StringAdapter.toJson(writer, customScalarAdapters, value.content)
  }
}
