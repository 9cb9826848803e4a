/*
 * Writes a TimeQuery's variables in order: userId as a string, timescale only when it is present,
 * then app as a string. With timescale absent, the output holds just "userId" and "app".
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.garrino.examen.data.TimeQuery
import com.garrino.examen.data.type.adapter.Timescale_ResponseAdapter

object TimeQuery_VariablesAdapter : Adapter<TimeQuery> {
  /**
   * Throws at once; the adapter only writes.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TimeQuery,
  ) {
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    // An absent timescale skips the field entirely; a present null writes "timescale": null.
    if (value.timescale is Optional.Present) {
      writer.name("timescale")
      // Timescale_ResponseAdapter writes the value, wrapped so that it accepts both the null and
      // the Optional.
      Timescale_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.timescale)
    }
    writer.name("app")
    StringAdapter.toJson(writer, customScalarAdapters, value.app)
  }
}
