/*
 * Describes a GraphQL query that sends a search string as $text and receives the structures whose
 * name matches it, each with a nullable id and name. The query object holds only the text.
 * serializeVariables hands it to the variables adapter, adapter() parses the response into Data
 * through the response adapter, and rootField binds the root data field to the selection set for
 * this query.
 */
package com.norvanor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norvanor.adapter.AutoCompleteSchoolNameQuery_ResponseAdapter
import com.norvanor.adapter.AutoCompleteSchoolNameQuery_VariablesAdapter
import com.norvanor.selections.AutoCompleteSchoolNameQuerySelections

data class AutoCompleteSchoolNameQuery(
  val text: String,
) : Query<AutoCompleteSchoolNameQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = AutoCompleteSchoolNameQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      AutoCompleteSchoolNameQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.norvanor.type.Query.type
  ).selections(AutoCompleteSchoolNameQuerySelections.__root).build()

  /**
   * structures is declared nullable, so a null result is a valid response and must be handled by
   * callers.
   */
  data class Data(
    val structures: List<Structure>?,
  ) : Query.Data

  data class Structure(
    val id: String?,
    val name: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "7357a92094e989f6dcf189c681ef3248a606282d3686212a9c0078c9ee799598"

    /**
     * ${'$'} yields a literal dollar sign, so $text reaches the server as a GraphQL variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "query AutoCompleteSchoolNameQuery(${'$'}text: String!) { structures(name: ${'$'}text) { id name } }"

    const val OPERATION_NAME: String = "AutoCompleteSchoolNameQuery"
  }
}
