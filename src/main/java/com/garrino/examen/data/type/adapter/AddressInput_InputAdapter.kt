/*
 * Serializes an AddressInput into GraphQL variables JSON, writing one key per field whose Optional
 * is Present and skipping Absent ones. toJson writes only name/value pairs and never opens or
 * closes an object itself. Callers wrap it with obj(), as the billing address adapter does, so
 * that the pairs land inside braces.
 */
package com.garrino.examen.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.garrino.examen.data.type.AddressInput

object AddressInput_InputAdapter : Adapter<AddressInput> {
  /**
   * Input types are only ever written as variables and never read back from a response, so
   * decoding is rejected outright.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddressInput = throw IllegalStateException("Input type used in output position")

  /**
   * Each block below follows the same rule: an Absent field emits no key at all, while a Present
   * value is unwrapped and written, with null allowed.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddressInput,
  ) {
    if (value.streetNumber is Optional.Present) {
      writer.name("streetNumber")
      // present() unwraps the Optional before the nullable string adapter writes it. For example,
      // Optional.Present(null) produces "streetNumber": null, and Optional.Present("12") produces
      // "streetNumber": "12".
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.streetNumber)
    }
    if (value.streetName is Optional.Present) {
      writer.name("streetName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.streetName)
    }
    if (value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
    }
    if (value.state is Optional.Present) {
      writer.name("state")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.state)
    }
    if (value.postalCode is Optional.Present) {
      writer.name("postalCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.postalCode)
    }
    if (value.country is Optional.Present) {
      writer.name("country")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.country)
    }
    if (value.countryCode is Optional.Present) {
      writer.name("countryCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.countryCode)
    }
    if (value.shippingInstructions is Optional.Present) {
      writer.name("shippingInstructions")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.shippingInstructions)
    }
  }
}
