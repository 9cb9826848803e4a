/*
 * Converts the JSON response of UserPatchMutation into its UserPatchMutation model classes and
 * back, with one nested adapter object per selection level: Data holds userPatchv2, which holds
 * address, situation and newsletters. Each fromJson starts every field as null, then loops on
 * reader.selectName over that adapter's RESPONSE_NAMES and decodes the matched field with the
 * adapter for its type, so fields may arrive in any order. Nested objects go through obj(), which
 * opens and closes the JSON object around the nested adapter, and nullable(), which passes a JSON
 * null through as a Kotlin null. Each toJson writes the same names in RESPONSE_NAMES order, null
 * fields included, inside an object its caller has opened.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.UserPatchMutation

object UserPatchMutation_ResponseAdapter {
  object Data : Adapter<UserPatchMutation.Data> {
    /**
     * Index order matters: selectName returns a position in this list, and the when branch for 0
     * handles userPatchv2.
     */
    val RESPONSE_NAMES: List<String> = listOf("userPatchv2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPatchMutation.Data {
      var userPatchv2: UserPatchMutation.UserPatchv2? = null
      // The loop stops at the first selectName result that is not a listed index; if userPatchv2
      // never appears, Data is built with it left null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userPatchv2 = UserPatchv2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserPatchMutation.Data(
        userPatchv2 = userPatchv2
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserPatchMutation.Data
    )  {
      writer.name("userPatchv2")
      // The nullable() wrapper writes a null value.userPatchv2 as JSON null instead of leaving the
      // key out.
      UserPatchv2.obj().nullable().toJson(writer, customScalarAdapters, value.userPatchv2)
    }
  }

  object UserPatchv2 : Adapter<UserPatchMutation.UserPatchv2> {
    /**
     * Positions 0 to 5 here must line up with the when branches in fromJson; for example, the key
     * "address" yields 3 and is routed to the Address adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("email", "firstName", "birthday", "address",
        "situation", "newsletters")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserPatchMutation.UserPatchv2 {
      var email: String? = null
      var firstName: String? = null
      var birthday: String? = null
      var address: UserPatchMutation.Address? = null
      var situation: UserPatchMutation.Situation? = null
      var newsletters: UserPatchMutation.Newsletters? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // email and newsletters are the two required fields: they are read without nullable()
          // and checked with !! below.
          0 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> birthday = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> situation = Situation.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> newsletters = Newsletters.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws NullPointerException when email or newsletters never appeared in the object, so
      // a response missing either one fails here instead of yielding a partial model.
      return UserPatchMutation.UserPatchv2(
        email = email!!,
        firstName = firstName,
        birthday = birthday,
        address = address,
        situation = situation,
        newsletters = newsletters!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserPatchMutation.UserPatchv2
    )  {
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)

      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("birthday")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.birthday)

      writer.name("address")
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)

      writer.name("situation")
      Situation.obj().nullable().toJson(writer, customScalarAdapters, value.situation)

      writer.name("newsletters")
      // newsletters is written without nullable(), matching its non-null property in the model.
      Newsletters.obj().toJson(writer, customScalarAdapters, value.newsletters)
    }
  }

  object Address : Adapter<UserPatchMutation.Address> {
    /**
     * A response whose address object holds no postalCode still decodes, giving an Address with
     * postalCode null.
     */
    val RESPONSE_NAMES: List<String> = listOf("postalCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserPatchMutation.Address {
      var postalCode: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserPatchMutation.Address(
        postalCode = postalCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserPatchMutation.Address
    )  {
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
    }
  }

  object Situation : Adapter<UserPatchMutation.Situation> {
    /**
     * The patch response selects only status from situation, unlike the query adapter, which
     * selects six fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserPatchMutation.Situation {
      var status: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserPatchMutation.Situation(
        status = status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserPatchMutation.Situation
    )  {
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  object Newsletters : Adapter<UserPatchMutation.Newsletters> {
    /**
     * Both flags are nullable Booleans, so an empty newsletters object decodes to
     * Newsletters(garriNo = null, partners = null).
     */
    val RESPONSE_NAMES: List<String> = listOf("garriNo", "partners")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserPatchMutation.Newsletters {
      var garriNo: Boolean? = null
      var partners: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> garriNo = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> partners = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserPatchMutation.Newsletters(
        garriNo = garriNo,
        partners = partners
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserPatchMutation.Newsletters
    )  {
      // Both keys are always written, even when a flag is null.
      writer.name("garriNo")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.garriNo)

      writer.name("partners")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.partners)
    }
  }
}
