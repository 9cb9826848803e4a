/*
 * Writes the three variables of a GetLessonProgressListQuery in a fixed order: page as a number,
 * product through BookmarkProduct_ResponseAdapter, and updatedAfter as a string.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.GetLessonProgressListQuery
import com.garrino.examen.data.type.adapter.BookmarkProduct_ResponseAdapter

object GetLessonProgressListQuery_VariablesAdapter : Adapter<GetLessonProgressListQuery> {
  /**
   * Reading throws, as this adapter serves only outgoing requests.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLessonProgressListQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLessonProgressListQuery,
  ) {
    // Each field is written as a name and then a value; all three are always written and none is
    // skipped.
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("product")
    BookmarkProduct_ResponseAdapter.toJson(writer, customScalarAdapters, value.product)
    writer.name("updatedAfter")
    // updatedAfter is written verbatim as a string; no date parsing or formatting happens here.
    StringAdapter.toJson(writer, customScalarAdapters, value.updatedAfter)
  }
}
