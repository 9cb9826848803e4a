/*
 * Describes a GraphQL query that sends a search string as $text and receives the matching
 * professions, each with a nullable id and name. The query object carries only that string.
 * serializeVariables writes it through the variables adapter, adapter() builds Data from the
 * response through the response adapter, and rootField links the root data field to its selection
 * set.
 */
package com.norvanor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norvanor.adapter.AutoCompleteJobQuery_ResponseAdapter
import com.norvanor.adapter.AutoCompleteJobQuery_VariablesAdapter
import com.norvanor.selections.AutoCompleteJobQuerySelections

data class AutoCompleteJobQuery(
  val text: String,
) : Query<AutoCompleteJobQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = AutoCompleteJobQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      AutoCompleteJobQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.norvanor.type.Query.type
  ).selections(AutoCompleteJobQuerySelections.__root).build()

  /**
   * Nullable, so a response with professions set to null or missing parses to null rather than
   * failing, and callers must handle that case.
   */
  data class Data(
    val professions: List<Profession>?,
  ) : Query.Data

  data class Profession(
    val id: String?,
    val name: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "2eb3241bb436af93f553c76edf92abff319727710b77175c9b381f165acfd578"

    /**
     * ${'$'} produces a literal dollar sign, keeping $text a GraphQL variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "query AutoCompleteJobQuery(${'$'}text: String!) { professions(name: ${'$'}text) { id name } }"

    const val OPERATION_NAME: String = "AutoCompleteJobQuery"
  }
}
