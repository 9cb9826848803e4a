/*
 * Writes a SituationInput as JSON object fields, and refuses to parse one because it is an input
 * type. year is written as an Int on every call; each of the other nine fields is guarded by an
 * Optional.Present check, so only keys the caller set reach the request. specialities and sectors
 * use list().nullable(), which allows a null list or null entries. UserPatchInput_InputAdapter
 * embeds this adapter under its situation key through obj(), which supplies the braces.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.garrino.examen.data.type.SituationInput

// @formatter:off
@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
public object SituationInput_InputAdapter : Adapter<SituationInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SituationInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SituationInput,
  ) {
    // year has no Optional, so it is sent even when every other field is Absent; an all-Absent
    // value with year = 1 writes only "year": 1.
    writer.name("year")
    IntAdapter.toJson(writer, customScalarAdapters, value.year)
    if (value.version is Optional.Present) {
      writer.name("version")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.version)
    }
    if (value.school is Optional.Present) {
      writer.name("school")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.school)
    }
    // status here is a plain nullable String, unlike the enum-backed status fields in the progress
    // adapters.
    if (value.status is Optional.Present) {
      writer.name("status")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.status)
    }
    if (value.level is Optional.Present) {
      writer.name("level")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.level)
    }
    if (value.diploma is Optional.Present) {
      writer.name("diploma")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.diploma)
    }
    // Example: Present(listOf("a", null)) writes ["a", null], Present(null) writes null through
    // nullable(), and Absent writes no key; sectors follows the same rules.
    if (value.specialities is Optional.Present) {
      writer.name("specialities")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.specialities)
    }
    if (value.domain is Optional.Present) {
      writer.name("domain")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.domain)
    }
    if (value.sectors is Optional.Present) {
      writer.name("sectors")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.sectors)
    }
    // externalCandidate is the only Boolean field, and it is the last one written.
    if (value.externalCandidate is Optional.Present) {
      writer.name("externalCandidate")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.externalCandidate)
    }
  }
}
// @formatter:on
