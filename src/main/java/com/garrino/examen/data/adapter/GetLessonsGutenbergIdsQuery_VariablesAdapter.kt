/*
 * Writes a GetLessonsGutenbergIdsQuery's learningIdList variable as a JSON array of integers named
 * "learningIdList".
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.garrino.examen.data.GetLessonsGutenbergIdsQuery

object GetLessonsGutenbergIdsQuery_VariablesAdapter : Adapter<GetLessonsGutenbergIdsQuery> {
  /**
   * Throws IllegalStateException, since the adapter never reads variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLessonsGutenbergIdsQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLessonsGutenbergIdsQuery,
  ) {
    writer.name("learningIdList")
    // Elements keep their list order and duplicates are written as given, so a list of 5, 5, 9
    // produces [5, 5, 9].
    IntAdapter.list().toJson(writer, customScalarAdapters, value.learningIdList)
  }
}
