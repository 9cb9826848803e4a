/*
 * Turns a ReportInput into the JSON fields of a GraphQL input object, and fromJson throws since
 * the type is only ever sent. client, contentId, contentTitle and reasonSlug go through the
 * non-null StringAdapter, and platform and contentType go through report enum adapters, all
 * written on every call. reporterSsoId, questionNumber, questionId and comment are written only
 * when their Optional is Present.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.garrino.examen.data.type.ReportInput

// @formatter:off
@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
public object ReportInput_InputAdapter : Adapter<ReportInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReportInput,
  ) {
    writer.name("client")
    // client is a non-null String in the model, so it is written without an Optional check or a
    // nullable() wrapper.
    StringAdapter.toJson(writer, customScalarAdapters, value.client)
    if (value.reporterSsoId is Optional.Present) {
      writer.name("reporterSsoId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.reporterSsoId)
    }
    writer.name("platform")
    ReportPlatform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
    writer.name("contentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.contentId)
    writer.name("contentTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.contentTitle)
    writer.name("contentType")
    ReportContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.contentType)
    // Example: questionNumber = Present(3) with questionId = Absent writes "questionNumber": 3 and
    // no questionId key; Present(null) for either would write null.
    if (value.questionNumber is Optional.Present) {
      writer.name("questionNumber")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.questionNumber)
    }
    if (value.questionId is Optional.Present) {
      writer.name("questionId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.questionId)
    }
    writer.name("reasonSlug")
    StringAdapter.toJson(writer, customScalarAdapters, value.reasonSlug)
    // comment is written last, so when it is Absent the object's fields end after reasonSlug.
    if (value.comment is Optional.Present) {
      writer.name("comment")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.comment)
    }
  }
}
// @formatter:on
