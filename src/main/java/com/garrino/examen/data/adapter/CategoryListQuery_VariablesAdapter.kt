/*
 * Writes the variables of CategoryListQuery as JSON and refuses to read them back, since variables
 * only travel to the server.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.CategoryListQuery

object CategoryListQuery_VariablesAdapter : Adapter<CategoryListQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryListQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CategoryListQuery,
  ) {
    // Writes a name with no beginObject, so the caller must already have opened the variables
    // object; StringAdapter needs a non-null parentId.
    writer.name("parentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.parentId)
  }
}
