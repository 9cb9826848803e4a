/*
 * Writes the optional "input" variable of a FlashCardProgressMutation, leaving the field out
 * entirely when it is absent and writing it as a nested object, or as null, when it is present.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.garrino.examen.data.FlashCardProgressMutation
import com.garrino.examen.data.type.adapter.FlashcardProgressInput_InputAdapter

object FlashCardProgressMutation_VariablesAdapter : Adapter<FlashCardProgressMutation> {
  /**
   * Always throws, as the adapter only serializes.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FlashCardProgressMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FlashCardProgressMutation,
  ) {
    // Optional.Absent skips both name and value, so no "input" key is sent; Optional.Present(null)
    // passes this check and writes "input": null.
    if (value.input is Optional.Present) {
      writer.name("input")
      // present() unwraps the Optional, nullable() lets a null inside it through, and obj() writes
      // the object body.
      FlashcardProgressInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.input)
    }
  }
}
