/*
 * Serializes a QuizProgressInput into JSON object fields for a request, and rejects any attempt to
 * read one from a response. type, status and product are written on every call through Bookmark
 * enum adapters, and score as a non-null Int. learning_id, gutenberg_uuid, section and
 * current_question_id appear only when their Optional is Present. Keys come out in statement
 * order, and the enclosing braces are left to an obj() wrapper at the call site.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.garrino.examen.data.type.QuizProgressInput

// @formatter:off
@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
public object QuizProgressInput_InputAdapter : Adapter<QuizProgressInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizProgressInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuizProgressInput,
  ) {
    if (value.learning_id is Optional.Present) {
      writer.name("learning_id")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.learning_id)
    }
    // Absent omits the key, while Present(null) sends "gutenberg_uuid": null; GraphQL
    // distinguishes an explicit null from an omitted input field.
    if (value.gutenberg_uuid is Optional.Present) {
      writer.name("gutenberg_uuid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.gutenberg_uuid)
    }
    writer.name("type")
    BookmarkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    if (value.section is Optional.Present) {
      writer.name("section")
      BookmarkSection_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.section)
    }
    writer.name("status")
    BookmarkStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    writer.name("product")
    BookmarkProduct_ResponseAdapter.toJson(writer, customScalarAdapters, value.product)
    // Example: current_question_id = Present(12) writes "current_question_id": 12, and with score
    // = 0 the object then ends with "score": 0, since score has no Optional guard.
    if (value.current_question_id is Optional.Present) {
      writer.name("current_question_id")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.current_question_id)
    }
    writer.name("score")
    IntAdapter.toJson(writer, customScalarAdapters, value.score)
  }
}
// @formatter:on
