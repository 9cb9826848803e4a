/*
 * Converts the JSON of a UserDeleteMutation response into UserDeleteMutation.Data and back. It
 * handles a single field, userDelete, and keeps that value untyped. Reading stops at the first
 * name that has no branch, and a missing userDelete leaves the field null.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.UserDeleteMutation
import com.apollographql.apollo3.api.NullableAnyAdapter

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
object UserDeleteMutation_ResponseAdapter {

  /**
   * @return [UserDeleteMutation.Data]
   */
  object Data : Adapter<UserDeleteMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("userDelete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserDeleteMutation.Data {
      var userDelete: kotlin.Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter accepts whatever JSON value arrives, including null, so no shape is
          // checked here. Callers must inspect the Any? value themselves.
          0 -> userDelete = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserDeleteMutation.Data(
        userDelete = userDelete
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserDeleteMutation.Data
    ) {
      writer.name("userDelete")
      // Writes the stored value back under the same name, including when it is null.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.userDelete)
    }
  }
}
