/*
 * Writes a ReportMutation's "input" variable as a nested JSON object, with
 * ReportInput_InputAdapter writing its fields.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.ReportMutation
import com.garrino.examen.data.type.adapter.ReportInput_InputAdapter

object ReportMutation_VariablesAdapter : Adapter<ReportMutation> {
  /**
   * Reading is refused with an IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReportMutation,
  ) {
    writer.name("input")
    // obj() makes the input adapter write its fields inside their own JSON object, nested under
    // "input".
    ReportInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
