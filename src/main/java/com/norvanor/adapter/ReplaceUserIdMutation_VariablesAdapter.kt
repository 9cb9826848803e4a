/*
 * Writes the variables of a ReplaceUserIdMutation as a JSON object with two required strings,
 * "ssoId" and then "tempUserId". Parsing variables is not supported.
 */
package com.norvanor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.norvanor.ReplaceUserIdMutation

object ReplaceUserIdMutation_VariablesAdapter : Adapter<ReplaceUserIdMutation> {
  /**
   * Mutation variables only travel out, so reading them always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplaceUserIdMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReplaceUserIdMutation,
  ) {
    // Both values go through the non-null StringAdapter, so neither can be written as JSON null.
    writer.name("ssoId")
    StringAdapter.toJson(writer, customScalarAdapters, value.ssoId)
    writer.name("tempUserId")
    StringAdapter.toJson(writer, customScalarAdapters, value.tempUserId)
  }
}
