/*
 * Describes a GraphQL query that sends the typed text as $text and returns the diploma
 * regroupments whose name matches it, each with a nullable id and name. The query object holds
 * only that string. serializeVariables writes it through the variables adapter, adapter() reads
 * the response into Data, and rootField ties the root data field to the selection set in
 * AutoCompleteDiplomaRegroupmentQuerySelections.
 */
package com.norvanor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norvanor.adapter.AutoCompleteDiplomaRegroupmentQuery_ResponseAdapter
import com.norvanor.adapter.AutoCompleteDiplomaRegroupmentQuery_VariablesAdapter
import com.norvanor.selections.AutoCompleteDiplomaRegroupmentQuerySelections

data class AutoCompleteDiplomaRegroupmentQuery(
  val text: String,
) : Query<AutoCompleteDiplomaRegroupmentQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = AutoCompleteDiplomaRegroupmentQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      AutoCompleteDiplomaRegroupmentQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.norvanor.type.Query.type
  ).selections(AutoCompleteDiplomaRegroupmentQuerySelections.__root).build()

  /**
   * The list itself is non-nullable, and the response adapter asserts it with !!, so a response
   * without diplomasRegroupment fails to parse; its elements may still carry a null id or name.
   */
  data class Data(
    val diplomasRegroupment: List<DiplomasRegroupment>,
  ) : Query.Data

  data class DiplomasRegroupment(
    val id: String?,
    val name: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "d4087d7733c5a31138660fc91e09195a42b025a3e6dbce2f355ef0786c065163"

    /**
     * The ${'$'} escape keeps $text a literal GraphQL variable reference inside the Kotlin string.
     */
    val OPERATION_DOCUMENT: String
      get() = "query AutoCompleteDiplomaRegroupmentQuery(${'$'}text: String!) { diplomasRegroupment(name: ${'$'}text) { id name } }"

    const val OPERATION_NAME: String = "AutoCompleteDiplomaRegroupmentQuery"
  }
}
