/*
 * Writes the three variables of a TrainingPapersQuery as JSON fields: id as a string, isOfficial
 * as a boolean and page as a number, for example "id": "x", "isOfficial": true, "page": 1.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.TrainingPapersQuery

object TrainingPapersQuery_VariablesAdapter : Adapter<TrainingPapersQuery> {
  /**
   * Throws, because these variables are never read back.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrainingPapersQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TrainingPapersQuery,
  ) {
    // All three fields are always written; none of them is optional here.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("isOfficial")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isOfficial)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
  }
}
