/*
 * Reads the JSON response of UserQuery into UserQuery's model classes and writes them back, with
 * one adapter object per selection level: Data holds an optional user, and the user's address,
 * situation and newsletters each have their own adapter. Every fromJson follows the same pattern.
 * Its locals start as null, a loop matches keys through reader.selectName against RESPONSE_NAMES
 * and decodes each value with the adapter for its type, and the model is built once the loop ends.
 * Nested objects pass through obj() to open and close the JSON object and, where they are
 * optional, through nullable() to pass JSON null through. toJson writes every field name in
 * RESPONSE_NAMES order, nulls included, inside an object opened by the caller.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.UserQuery

object UserQuery_ResponseAdapter {
  object Data : Adapter<UserQuery.Data> {
    /**
     * Position 0 is the only index the when below handles, so the keys must stay in the same order
     * as the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserQuery.Data {
      var user: UserQuery.User? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // user is optional, so a JSON null or a missing user key both give Data(user = null).
          0 -> user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserQuery.Data
    )  {
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<UserQuery.User> {
    /**
     * id, email and newsletters are required, and the other three may be null or absent.
     * Reordering this list would send values to the wrong branches; for example, swapping "id" and
     * "email" would store the email in id.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "email", "firstName", "address", "situation",
        "newsletters")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuery.User {
      var id: String? = null
      var email: String? = null
      var firstName: String? = null
      var address: UserQuery.Address? = null
      var situation: UserQuery.Situation? = null
      var newsletters: UserQuery.Newsletters? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id and email use the non-null StringAdapter, and newsletters skips nullable(),
          // matching the !! checks when the User is built.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> situation = Situation.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> newsletters = Newsletters.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A User object lacking id, email or newsletters throws NullPointerException here, which
      // fails the whole decode instead of returning a partial user.
      return UserQuery.User(
        id = id!!,
        email = email!!,
        firstName = firstName,
        address = address,
        situation = situation,
        newsletters = newsletters!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserQuery.User
    )  {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)

      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("address")
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)

      writer.name("situation")
      Situation.obj().nullable().toJson(writer, customScalarAdapters, value.situation)

      writer.name("newsletters")
      // newsletters goes through obj() alone, because the model property it writes is non-null.
      Newsletters.obj().toJson(writer, customScalarAdapters, value.newsletters)
    }
  }

  object Address : Adapter<UserQuery.Address> {
    /**
     * With only postalCode selected, an address object without it decodes to Address(postalCode =
     * null).
     */
    val RESPONSE_NAMES: List<String> = listOf("postalCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuery.Address {
      var postalCode: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserQuery.Address(
        postalCode = postalCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserQuery.Address
    )  {
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
    }
  }

  object Situation : Adapter<UserQuery.Situation> {
    /**
     * Every field here is optional, and the query selects more of situation than the patch
     * mutation does.
     */
    val RESPONSE_NAMES: List<String> = listOf("status", "level", "diploma", "specialities", "domain",
        "sectors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuery.Situation {
      var status: String? = null
      var level: String? = null
      var diploma: String? = null
      var specialities: List<String?>? = null
      var domain: String? = null
      var sectors: List<String?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> level = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> diploma = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // list().nullable() makes both levels optional: the list itself may be null, and
          // NullableStringAdapter reads each element, so ["a", null] decodes to listOf("a", null).
          3 -> specialities = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          4 -> domain = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> sectors = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserQuery.Situation(
        status = status,
        level = level,
        diploma = diploma,
        specialities = specialities,
        domain = domain,
        sectors = sectors
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserQuery.Situation
    )  {
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("level")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.level)

      writer.name("diploma")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.diploma)

      writer.name("specialities")
      // The list is written element by element through NullableStringAdapter, and a null list is
      // written as JSON null.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.specialities)

      writer.name("domain")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.domain)

      writer.name("sectors")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.sectors)
    }
  }

  object Newsletters : Adapter<UserQuery.Newsletters> {
    /**
     * This has the same shape as the mutation's Newsletters adapter but builds
     * UserQuery.Newsletters, and an empty object gives both flags null.
     */
    val RESPONSE_NAMES: List<String> = listOf("garriNo", "partners")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuery.Newsletters {
      var garriNo: Boolean? = null
      var partners: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> garriNo = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> partners = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserQuery.Newsletters(
        garriNo = garriNo,
        partners = partners
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserQuery.Newsletters
    )  {
      // Both keys are always written, with JSON null for a missing flag.
      writer.name("garriNo")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.garriNo)

      writer.name("partners")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.partners)
    }
  }
}
