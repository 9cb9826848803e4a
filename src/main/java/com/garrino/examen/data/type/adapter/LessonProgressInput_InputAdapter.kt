/*
 * Writes a LessonProgressInput as JSON object fields for an outgoing GraphQL input, and fromJson
 * rejects any use as output. learning_id, gutenberg_uuid and section are emitted only when
 * Present, while status and product are written on every call through the Bookmark enum adapters.
 * The object braces come from the caller's obj() wrapper, not from this code.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.garrino.examen.data.type.LessonProgressInput

// @formatter:off
@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
public object LessonProgressInput_InputAdapter : Adapter<LessonProgressInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonProgressInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LessonProgressInput,
  ) {
    // Present(null) writes "learning_id": null, while Absent leaves the key out, so the caller
    // decides whether the server sees the field at all.
    if (value.learning_id is Optional.Present) {
      writer.name("learning_id")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.learning_id)
    }
    if (value.gutenberg_uuid is Optional.Present) {
      writer.name("gutenberg_uuid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.gutenberg_uuid)
    }
    writer.name("status")
    BookmarkStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    // Each writer.name must be followed by exactly one value write, which is why each name and
    // adapter call stay paired.
    writer.name("product")
    BookmarkProduct_ResponseAdapter.toJson(writer, customScalarAdapters, value.product)
    if (value.section is Optional.Present) {
      writer.name("section")
      // nullable() lets Present(null) serialize as JSON null instead of handing a null to the enum
      // adapter.
      BookmarkSection_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.section)
    }
  }
}
// @formatter:on
