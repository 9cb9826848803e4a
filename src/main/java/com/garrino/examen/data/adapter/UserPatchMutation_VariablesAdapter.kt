/*
 * Writes a UserPatchMutation's single "input" variable as a nested JSON object whose fields
 * UserPatchInput_InputAdapter produces.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.UserPatchMutation
import com.garrino.examen.data.type.adapter.UserPatchInput_InputAdapter

object UserPatchMutation_VariablesAdapter : Adapter<UserPatchMutation> {
  /**
   * Always throws, as this adapter only serializes outgoing variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPatchMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserPatchMutation,
  ) {
    writer.name("input")
    // obj() wraps the input adapter so its fields sit inside their own object under "input".
    UserPatchInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
