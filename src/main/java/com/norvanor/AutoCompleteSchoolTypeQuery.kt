/*
 * Describes a GraphQL query that sends a search string as $text and receives the institute types
 * whose name matches it, each with a nullable id and name. The query object holds only that
 * string. serializeVariables writes it through the variables adapter, adapter() turns the response
 * into Data through the response adapter, and rootField attaches the selection set for this query
 * to the root data field.
 */
package com.norvanor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norvanor.adapter.AutoCompleteSchoolTypeQuery_ResponseAdapter
import com.norvanor.adapter.AutoCompleteSchoolTypeQuery_VariablesAdapter
import com.norvanor.selections.AutoCompleteSchoolTypeQuerySelections

data class AutoCompleteSchoolTypeQuery(
  val text: String,
) : Query<AutoCompleteSchoolTypeQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = AutoCompleteSchoolTypeQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      AutoCompleteSchoolTypeQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.norvanor.type.Query.type
  ).selections(AutoCompleteSchoolTypeQuerySelections.__root).build()

  /**
   * institutetypes is declared non-nullable, while each element's id and name may be null.
   */
  data class Data(
    val institutetypes: List<Institutetype>,
  ) : Query.Data

  data class Institutetype(
    val id: String?,
    val name: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "55ce0c20469a7e612eac075969d5f6ccac75381b271de00d22d28c0aa6a380d1"

    /**
     * ${'$'} yields a literal dollar sign, keeping $text a GraphQL variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "query AutoCompleteSchoolTypeQuery(${'$'}text: String!) { institutetypes(name: ${'$'}text) { id name } }"

    const val OPERATION_NAME: String = "AutoCompleteSchoolTypeQuery"
  }
}
