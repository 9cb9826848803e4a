/*
 * Describes a GraphQL query that sends a search string as $text and receives the matching sectors,
 * each with an id and a name. The query object holds only that text. serializeVariables writes it
 * through the variables adapter, adapter() parses the response into Data through the response
 * adapter, and rootField connects the root data field to its selection set.
 */
package com.norvanor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norvanor.adapter.AutoCompleteSectorQuery_ResponseAdapter
import com.norvanor.adapter.AutoCompleteSectorQuery_VariablesAdapter
import com.norvanor.selections.AutoCompleteSectorQuerySelections

data class AutoCompleteSectorQuery(
  val text: String,
) : Query<AutoCompleteSectorQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = AutoCompleteSectorQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      AutoCompleteSectorQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.norvanor.type.Query.type
  ).selections(AutoCompleteSectorQuerySelections.__root).build()

  data class Data(
    val sectors: List<Sector>,
  ) : Query.Data

  /**
   * Unlike id, name is declared non-nullable, so every sector in a parsed result carries a name.
   */
  data class Sector(
    val id: String?,
    val name: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "38635797228b92d50512e0d2df50e285f927dbaff837bc5dfadbb80eeac29772"

    /**
     * ${'$'} yields a literal dollar sign, keeping $text a GraphQL variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "query AutoCompleteSectorQuery(${'$'}text: String!) { sectors(name: ${'$'}text) { id name } }"

    const val OPERATION_NAME: String = "AutoCompleteSectorQuery"
  }
}
