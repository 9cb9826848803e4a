/*
 * Writes the variables of a GetSchoolListQuery: one "input" field whose value is a nested object
 * written by GetSchoolInputs_InputAdapter. Parsing variables is not supported.
 */
package com.norvanor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norvanor.GetSchoolListQuery
import com.norvanor.type.adapter.GetSchoolInputs_InputAdapter

object GetSchoolListQuery_VariablesAdapter : Adapter<GetSchoolListQuery> {
  /**
   * Variables only go out with the request, so reading them throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolListQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetSchoolListQuery,
  ) {
    writer.name("input")
    // obj() wraps the input adapter so that its fields are written inside their own JSON object
    // under "input".
    GetSchoolInputs_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
