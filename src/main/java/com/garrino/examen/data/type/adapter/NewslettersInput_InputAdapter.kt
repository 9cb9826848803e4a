/*
 * Writes a NewslettersInput's three optional Boolean flags as JSON object fields, and refuses
 * parsing because the type is input-only. Each field is guarded by an Optional.Present check, so
 * an all-Absent value produces an object with no keys once a caller such as
 * UserPatchInput_InputAdapter wraps it in obj().
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.garrino.examen.data.type.NewslettersInput

// @formatter:off
@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
public object NewslettersInput_InputAdapter : Adapter<NewslettersInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewslettersInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NewslettersInput,
  ) {
    // Example: garriNo = Present(true), partners = Present(null), feuvert = Absent yields
    // "garriNo": true, "partners": null and no feuvert key.
    if (value.garriNo is Optional.Present) {
      writer.name("garriNo")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.garriNo)
    }
    if (value.partners is Optional.Present) {
      writer.name("partners")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.partners)
    }
    if (value.feuvert is Optional.Present) {
      writer.name("feuvert")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.feuvert)
    }
  }
}
// @formatter:on
