/*
 * Describes a GraphQL query that sends one search string as $text and receives the diplomas whose
 * name matches it, each with a nullable id and name. The companion constants identify and spell
 * out the operation. serializeVariables writes the text through the variables adapter, and
 * adapter() parses the response into Data through the response adapter, following the selection
 * set that rootField attaches to the root data field.
 */
package com.norvanor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norvanor.adapter.AutoCompleteDiplomaQuery_ResponseAdapter
import com.norvanor.adapter.AutoCompleteDiplomaQuery_VariablesAdapter
import com.norvanor.selections.AutoCompleteDiplomaQuerySelections

data class AutoCompleteDiplomaQuery(
  val text: String,
) : Query<AutoCompleteDiplomaQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = AutoCompleteDiplomaQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      AutoCompleteDiplomaQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.norvanor.type.Query.type
  ).selections(AutoCompleteDiplomaQuerySelections.__root).build()

  /**
   * diplomas is non-nullable, so the response adapter requires the field to be present and not
   * null.
   */
  data class Data(
    val diplomas: List<Diploma>,
  ) : Query.Data

  data class Diploma(
    val id: String?,
    val name: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "ef18dbb5c596dfe6b8b49d997b9ccff9f0e6148ff36ca296b15d51a14718c325"

    /**
     * ${'$'} inserts a literal dollar sign, so $text stays a GraphQL variable rather than becoming
     * a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query AutoCompleteDiplomaQuery(${'$'}text: String!) { diplomas(name: ${'$'}text) { id name } }"

    const val OPERATION_NAME: String = "AutoCompleteDiplomaQuery"
  }
}
