/*
 * Serializes the variables of a ContactMutation into JSON for a request, writing one "input" field
 * whose object body is produced by ContactInput_InputAdapter.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.ContactMutation
import com.garrino.examen.data.type.adapter.ContactInput_InputAdapter

object ContactMutation_VariablesAdapter : Adapter<ContactMutation> {
  /**
   * Reading is refused with an IllegalStateException, since these variables only ever travel
   * outward.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContactMutation,
  ) {
    writer.name("input")
    // obj() wraps the input adapter so the value is written as a nested JSON object under the
    // "input" name just emitted.
    ContactInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
