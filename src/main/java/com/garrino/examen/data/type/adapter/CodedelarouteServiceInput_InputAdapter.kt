/*
 * Serializes a CodedelarouteServiceInput into GraphQL variables JSON, writing the neph field only
 * when it holds Optional.Present. Reading the type back always throws, because the type is only
 * ever sent to the server.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.garrino.examen.data.type.CodedelarouteServiceInput

object CodedelarouteServiceInput_InputAdapter : Adapter<CodedelarouteServiceInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CodedelarouteServiceInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CodedelarouteServiceInput,
  ) {
    // An Absent neph writes no key at all, so the server sees the field omitted rather than set to
    // null.
    if (value.neph is Optional.Present) {
      writer.name("neph")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.neph)
    }
  }
}
