/*
 * Emits the quizId variable of a FailedQuizQuery as one JSON string field named "quizId".
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.FailedQuizQuery

object FailedQuizQuery_VariablesAdapter : Adapter<FailedQuizQuery> {
  /**
   * Throws unconditionally; these variables are only written to requests, never read back.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FailedQuizQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FailedQuizQuery,
  ) {
    // The field name must be written before its value, since JsonWriter pairs each value with the
    // preceding name.
    writer.name("quizId")
    StringAdapter.toJson(writer, customScalarAdapters, value.quizId)
  }
}
