/*
 * Writes a FlashcardProgressInput, always emitting the UUID key and emitting product and
 * assimilated_count only when their Optional is Present. This lets one input either set a field,
 * clear it with an explicit null, or leave it out entirely.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.garrino.examen.data.type.FlashcardProgressInput

object FlashcardProgressInput_InputAdapter : Adapter<FlashcardProgressInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FlashcardProgressInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FlashcardProgressInput,
  ) {
    writer.name("gutenberg_uuid")
    // This key is required, so it is written unconditionally through the non-null string adapter.
    StringAdapter.toJson(writer, customScalarAdapters, value.gutenberg_uuid)
    if (value.product is Optional.Present) {
      writer.name("product")
      BookmarkProduct_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.product)
    }
    if (value.assimilated_count is Optional.Present) {
      writer.name("assimilated_count")
      // For example, Optional.Present(3) writes "assimilated_count": 3, Optional.Present(null)
      // writes null, and Absent writes nothing.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.assimilated_count)
    }
  }
}
