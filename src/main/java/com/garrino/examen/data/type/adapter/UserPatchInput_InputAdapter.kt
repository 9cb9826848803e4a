/*
 * Serializes a UserPatchInput, in which every field is optional, into JSON object fields; parsing
 * one is refused, as for the other input types. Scalar fields go through NullableStringAdapter,
 * and gender goes through its enum adapter. The five nested inputs go through their own input
 * adapters wrapped in obj(), which writes the braces those adapters omit. Each key is written only
 * when its Optional is Present, so a patch carries just the fields the caller set, and an
 * all-Absent value writes no keys.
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
import com.garrino.examen.data.type.UserPatchInput

// @formatter:off
@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName")
public object UserPatchInput_InputAdapter : Adapter<UserPatchInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPatchInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserPatchInput,
  ) {
    // Example: userName = Present("x"), firstName = Present(null) and every other field Absent
    // writes "userName": "x", "firstName": null and nothing more.
    if (value.userName is Optional.Present) {
      writer.name("userName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.userName)
    }
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.firstName)
    }
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.lastName)
    }
    // birthday and phone are passed through as plain nullable strings, with no formatting or
    // validation here.
    if (value.birthday is Optional.Present) {
      writer.name("birthday")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.birthday)
    }
    if (value.phone is Optional.Present) {
      writer.name("phone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.phone)
    }
    if (value.gender is Optional.Present) {
      writer.name("gender")
      Gender_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.gender)
    }
    if (value.address is Optional.Present) {
      writer.name("address")
      // obj() writes beginObject and endObject around the fields AddressInput_InputAdapter emits,
      // and nullable() lets Present(null) write null without entering that adapter.
      AddressInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.address)
    }
    if (value.situation is Optional.Present) {
      writer.name("situation")
      // Nested keys follow SituationInput_InputAdapter's rules, so a Present situation with only
      // year = 1 set writes "situation": {"year": 1}.
      SituationInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.situation)
    }
    if (value.newsletters is Optional.Present) {
      writer.name("newsletters")
      NewslettersInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.newsletters)
    }
    if (value.billingAddress is Optional.Present) {
      writer.name("billingAddress")
      BillingAddressInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.billingAddress)
    }
    // services is the last key written, so the patch's fields end here, before the caller's obj()
    // wrapper closes the object.
    if (value.services is Optional.Present) {
      writer.name("services")
      ServicesPatchInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.services)
    }
  }
}
// @formatter:on
