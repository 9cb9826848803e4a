/*
 * Writes a GetQuizProgressListQuery's variables createdAfter, page and product into the variables
 * object in that order, as a string, a number and a value from BookmarkProduct_ResponseAdapter.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.GetQuizProgressListQuery
import com.garrino.examen.data.type.adapter.BookmarkProduct_ResponseAdapter

object GetQuizProgressListQuery_VariablesAdapter : Adapter<GetQuizProgressListQuery> {
  /**
   * Always throws: the adapter only writes.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetQuizProgressListQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetQuizProgressListQuery,
  ) {
    writer.name("createdAfter")
    // createdAfter is passed through as a plain string, with no date handling here.
    StringAdapter.toJson(writer, customScalarAdapters, value.createdAfter)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("product")
    // product is written by the same adapter the lesson progress list query uses for its product.
    BookmarkProduct_ResponseAdapter.toJson(writer, customScalarAdapters, value.product)
  }
}
