/*
 * Defines a GraphQL query that asks for one user's id and first name, given a client string, with
 * the platform argument fixed to Android inside the query text. The runtime reads document(), id()
 * and name() to build the request, and calls serializeVariables to write the client value. It then
 * parses the reply through adapter() into Data. rootField() ties the top-level "data" field to the
 * Query type and the generated selections.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.UserFirstNameQuery_ResponseAdapter
import com.garrino.examen.data.adapter.UserFirstNameQuery_VariablesAdapter
import com.garrino.examen.data.selections.UserFirstNameQuerySelections

data class UserFirstNameQuery(
  val client: String,
) : Query<UserFirstNameQuery.Data> {
  /**
   * Comes from the companion object, so every instance returns the same value whatever client
   * holds.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UserFirstNameQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UserFirstNameQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.garrino.examen.data.type.Query.type
    )
      .selections(UserFirstNameQuerySelections.__root)
      .build()
  }

  /**
   * user is nullable, so callers must handle a reply that carries no user.
   */
  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val id: String,
    val firstName: String?,
  )

  companion object {
    const val OPERATION_ID: String = "afd39fc712f548e7b17a35c1e594c46c3407942d2e531de54db43b9412f48d8c"

    const val OPERATION_NAME: String = "UserFirstNameQuery"

    /**
     * This is a getter, not a const. Each ${'$'} yields a literal dollar sign, so $client stays a
     * GraphQL variable and is not Kotlin interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query UserFirstNameQuery(${'$'}client: String!) { user(client: ${'$'}client, platform: Android) { id firstName } }"
  }
}
