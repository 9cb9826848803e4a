/*
 * Serializes the learningIdList variable of a GetQuizGutenbergIdsQuery as an integer array under
 * the "learningIdList" key.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.garrino.examen.data.GetQuizGutenbergIdsQuery

object GetQuizGutenbergIdsQuery_VariablesAdapter : Adapter<GetQuizGutenbergIdsQuery> {
  /**
   * Parsing these variables is not supported and fails immediately.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetQuizGutenbergIdsQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetQuizGutenbergIdsQuery,
  ) {
    writer.name("learningIdList")
    // IntAdapter.list() writes one JSON number per element; an empty list is written as [] rather
    // than omitted.
    IntAdapter.list().toJson(writer, customScalarAdapters, value.learningIdList)
  }
}
