/*
 * Writes a RandomQuizQuery's categoryIdList variable as a JSON array of strings, so two ids "a"
 * and "b" become "categoryIdList": ["a", "b"].
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.garrino.examen.data.RandomQuizQuery

object RandomQuizQuery_VariablesAdapter : Adapter<RandomQuizQuery> {
  /**
   * Throws, since the adapter only serializes.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RandomQuizQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RandomQuizQuery,
  ) {
    writer.name("categoryIdList")
    // The list is written in order, and an empty list produces [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.categoryIdList)
  }
}
