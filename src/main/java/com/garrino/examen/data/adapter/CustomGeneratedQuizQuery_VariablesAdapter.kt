/*
 * Writes the single "criteria" variable of a CustomGeneratedQuizQuery as a nested JSON object,
 * delegating the object's fields to GeneratedQuizCriteriaInput_InputAdapter.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.CustomGeneratedQuizQuery
import com.garrino.examen.data.type.adapter.GeneratedQuizCriteriaInput_InputAdapter

object CustomGeneratedQuizQuery_VariablesAdapter : Adapter<CustomGeneratedQuizQuery> {
  /**
   * Always throws: this adapter is write-only, so any attempt to parse these variables from JSON
   * fails immediately.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomGeneratedQuizQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CustomGeneratedQuizQuery,
  ) {
    // Only name/value pairs are written here; the surrounding JSON object is not opened or closed
    // by this method.
    writer.name("criteria")
    GeneratedQuizCriteriaInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.criteria)
  }
}
