/*
 * Serializes a GeneratedQuizCriteriaInput into the fields of a JSON object for a GraphQL request,
 * and refuses to read one back. size, startScore and successScore are written on every call, while
 * title and constraints are written only when their Optional is Present. No braces are written
 * here, so a caller wraps this adapter with obj(), as constraints does below.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.garrino.examen.data.type.GeneratedQuizCriteriaInput

// @formatter:off
@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
public object GeneratedQuizCriteriaInput_InputAdapter : Adapter<GeneratedQuizCriteriaInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GeneratedQuizCriteriaInput {
    // Input types only travel from client to server, so any attempt to parse one from a response
    // fails here.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GeneratedQuizCriteriaInput,
  ) {
    writer.name("size")
    IntAdapter.toJson(writer, customScalarAdapters, value.size)
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.title)
    }
    writer.name("startScore")
    IntAdapter.toJson(writer, customScalarAdapters, value.startScore)
    writer.name("successScore")
    IntAdapter.toJson(writer, customScalarAdapters, value.successScore)
    // Example: constraints = Present(null) writes "constraints": null through nullable(), Absent
    // writes no key, and a Present object is emitted inside the braces that obj() adds.
    if (value.constraints is Optional.Present) {
      writer.name("constraints")
      GeneratedQuizCriteriaContraintInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.constraints)
    }
  }
}
// @formatter:on
