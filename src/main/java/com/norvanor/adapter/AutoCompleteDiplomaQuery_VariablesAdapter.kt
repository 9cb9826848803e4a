/*
 * Writes the variables of the diploma autocomplete query as JSON: the only variable, text, goes
 * out under that name as a non-null string. fromJson always throws IllegalStateException, because
 * these variables are only ever written, never read back.
 */
package com.norvanor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.norvanor.AutoCompleteDiplomaQuery

object AutoCompleteDiplomaQuery_VariablesAdapter : Adapter<AutoCompleteDiplomaQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutoCompleteDiplomaQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AutoCompleteDiplomaQuery,
  ) {
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}
