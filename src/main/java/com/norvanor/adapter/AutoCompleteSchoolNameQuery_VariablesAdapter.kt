/*
 * Writes the variables of an AutoCompleteSchoolNameQuery as a JSON object with one required "text"
 * string. Parsing variables is not supported.
 */
package com.norvanor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.norvanor.AutoCompleteSchoolNameQuery

object AutoCompleteSchoolNameQuery_VariablesAdapter : Adapter<AutoCompleteSchoolNameQuery> {
  /**
   * Variables only travel out with the request, so reading them always throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AutoCompleteSchoolNameQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AutoCompleteSchoolNameQuery,
  ) {
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}
