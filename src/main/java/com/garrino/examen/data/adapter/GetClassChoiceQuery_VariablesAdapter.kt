/*
 * Serializes the parentCategoryId variable of a GetClassChoiceQuery as a JSON string field of the
 * same name.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.GetClassChoiceQuery

object GetClassChoiceQuery_VariablesAdapter : Adapter<GetClassChoiceQuery> {
  /**
   * Any read attempt throws, since this adapter only writes outgoing variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetClassChoiceQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetClassChoiceQuery,
  ) {
    // Only the name/value pair is written; the enclosing JSON object belongs to the caller.
    writer.name("parentCategoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.parentCategoryId)
  }
}
