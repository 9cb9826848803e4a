/*
 * Writes the client variable of a UserQuery as a single JSON string field.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.UserQuery

object UserQuery_VariablesAdapter : Adapter<UserQuery> {
  /**
   * Throws IllegalStateException on any read attempt.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserQuery,
  ) {
    writer.name("client")
    // StringAdapter writes the value as a JSON string; the surrounding object belongs to the
    // caller.
    StringAdapter.toJson(writer, customScalarAdapters, value.client)
  }
}
