/*
 * Serializes a ServicesPatchInput as GraphQL variables, emitting the codedelaroute key only when
 * it is Present and delegating the key's body to CodedelarouteServiceInput_InputAdapter. Decoding
 * always throws, since the type only travels to the server.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.garrino.examen.data.type.ServicesPatchInput

object ServicesPatchInput_InputAdapter : Adapter<ServicesPatchInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServicesPatchInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ServicesPatchInput,
  ) {
    if (value.codedelaroute is Optional.Present) {
      writer.name("codedelaroute")
      // obj() wraps the nested adapter in beginObject and endObject, because that adapter writes
      // only names and values. present() unwraps the Optional before delegating.
      CodedelarouteServiceInput_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.codedelaroute)
    }
  }
}
