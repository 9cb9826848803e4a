/*
 * Converts the JSON of a UserFirstNameQuery response into UserFirstNameQuery.Data and back. Data
 * reads an optional user object and delegates to the User adapter. That adapter is wrapped with
 * obj() for the nested object and with nullable() so that "user": null gives a null user. User
 * reads a required string id and an optional firstName, and writing emits the same fields in the
 * same order.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.UserFirstNameQuery
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "ClassName",
  "REDUNDANT_PROJECTION",
  "DEPRECATION"
)
object UserFirstNameQuery_ResponseAdapter {

  /**
   * @return [UserFirstNameQuery.Data]
   */
  object Data : Adapter<UserFirstNameQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserFirstNameQuery.Data {
      var user: UserFirstNameQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing user field and an explicit null both give user = null, so callers cannot
          // tell the two apart.
          0 -> user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserFirstNameQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserFirstNameQuery.Data
    ) {
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * @return [UserFirstNameQuery.User]
   */
  object User : Adapter<UserFirstNameQuery.User> {
    /**
     * Index 0 maps to id and index 1 to firstName in the branches below, so the list and the
     * branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserFirstNameQuery.User {
      var id: kotlin.String? = null
      var firstName: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read with StringAdapter because it is required, while firstName goes through
          // NullableStringAdapter and may be null.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! throws NullPointerException when the object had no id, as in {"firstName": "A"}. A
      // missing firstName just stays null.
      return UserFirstNameQuery.User(
        id = id!!,
        firstName = firstName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserFirstNameQuery.User
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    }
  }
}
