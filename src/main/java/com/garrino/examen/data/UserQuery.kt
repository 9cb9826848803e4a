/*
 * Describes an Apollo GraphQL query that loads the signed-in user's profile for a given client
 * string: identity, postal code, situation and newsletter choices. The variables adapter writes
 * client and the response adapter builds the nested Data. Only email, id and the newsletters
 * object are non-null; every other part may be missing.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.UserQuery_ResponseAdapter
import com.garrino.examen.data.adapter.UserQuery_VariablesAdapter
import com.garrino.examen.data.selections.UserQuerySelections

/**
 * client is the only variable; the platform argument is fixed in the document.
 */
data class UserQuery(
  val client: String,
) : Query<UserQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UserQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      UserQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Query.type
  ).selections(UserQuerySelections.__root).build()

  /**
   * user is null when the server returns no user for this client.
   */
  data class Data(
    val user: User?,
  ) : Query.Data

  /**
   * newsletters is always present, but each flag inside it may be null, so null has to be handled
   * apart from false.
   */
  data class User(
    val id: String,
    val email: String,
    val firstName: String?,
    val address: Address?,
    val situation: Situation?,
    val newsletters: Newsletters,
  )

  data class Address(
    val postalCode: String?,
  )

  /**
   * Every field is nullable, and each list may be null or hold null entries.
   */
  data class Situation(
    val status: String?,
    val level: String?,
    val diploma: String?,
    val specialities: List<String?>?,
    val domain: String?,
    val sectors: List<String?>?,
  )

  data class Newsletters(
    val garriNo: Boolean?,
    val partners: Boolean?,
  )

  companion object {
    const val OPERATION_ID: String =
        "efdb37cf2fb6ba5bd243fff72e1a3fe339b530cb5680ae7903f13744c88cd698"

    /**
     * platform is passed as the bare enum value Android, so this document asks only for the
     * Android view of the user.
     */
    val OPERATION_DOCUMENT: String
      get() = "query UserQuery(${'$'}client: String!) { user(client: ${'$'}client, platform: Android) { id email firstName address { postalCode } situation { status level diploma specialities domain sectors } newsletters { garriNo partners } } }"

    const val OPERATION_NAME: String = "UserQuery"
  }
}
