/*
 * Writes a BillingAddressInput's Present fields as JSON pairs and omits Absent ones. Like the
 * address adapter, it does not open its own object, so the enclosing obj() supplies the braces.
 * Scalars go through the nullable string adapter, the gender enum reuses the response-side enum
 * adapter, and the nested address is delegated to AddressInput_InputAdapter.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.garrino.examen.data.type.BillingAddressInput

object BillingAddressInput_InputAdapter : Adapter<BillingAddressInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillingAddressInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BillingAddressInput,
  ) {
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstName)
    }
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastName)
    }
    if (value.phone is Optional.Present) {
      writer.name("phone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phone)
    }
    if (value.gender is Optional.Present) {
      writer.name("gender")
      // nullable() lets Optional.Present(null) write a JSON null instead of passing null to the
      // enum adapter, which expects a non-null value.
      Gender_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.gender)
    }
    if (value.address is Optional.Present) {
      writer.name("address")
      // obj() opens and closes braces around the address pairs. nullable() sits outside it, so a
      // Present(null) address writes null without opening an empty object.
      AddressInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.address)
    }
  }
}
