/*
 * Serialises the only variable of the diploma regroupment query, writing text as a non-null JSON
 * string under that name. Parsing is not supported: fromJson always throws IllegalStateException,
 * because variables only travel from the client to the server.
 */
package com.norvanor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.norvanor.AutoCompleteDiplomaRegroupmentQuery

object AutoCompleteDiplomaRegroupmentQuery_VariablesAdapter : Adapter<AutoCompleteDiplomaRegroupmentQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutoCompleteDiplomaRegroupmentQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AutoCompleteDiplomaRegroupmentQuery,
  ) {
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}
