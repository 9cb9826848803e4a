/*
 * Describes one GraphQL query that fetches a list of schools filtered by a GetSchoolInputs value,
 * for use with an Apollo client. The client sends the text from document(), writes the input
 * variable through serializeVariables, and decodes the reply into Data through adapter().
 * rootField() builds the field tree from the shared selections. The query holds no state beyond
 * its input, and as a data class, two queries with equal inputs are equal.
 */
package com.norvanor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norvanor.adapter.GetSchoolListQuery_ResponseAdapter
import com.norvanor.adapter.GetSchoolListQuery_VariablesAdapter
import com.norvanor.selections.GetSchoolListQuerySelections
import com.norvanor.type.GetSchoolInputs

data class GetSchoolListQuery(
  val input: GetSchoolInputs,
) : Query<GetSchoolListQuery.Data> {
  data class Data(
    val getSchools: List<GetSchool>,
  ) : Query.Data

  /**
   * Only description and logo may be null here; every other field is non-null.
   */
  data class GetSchool(
    val id: String,
    val name: String,
    val description: String?,
    val logo: String?,
    val isPremium: Boolean,
    val isTarget: Boolean,
  )

  companion object {
    const val OPERATION_ID: String = "1cad2934a6157a74d05ae08830f3c65ca3afe896c3a76f4471f10b6661ad80ff"

    val OPERATION_DOCUMENT: String
      get() = "query GetSchoolListQuery(${'$'}input: GetSchoolInputs!) { getSchools(inputs: ${'$'}input) { id name description logo isPremium isTarget } }"

    const val OPERATION_NAME: String = "GetSchoolListQuery"
  }

  override fun id(): String = OPERATION_ID
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME
  override fun adapter(): Adapter<Data> = GetSchoolListQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.norvanor.type.Query.type
    )
    .selections(GetSchoolListQuerySelections.__root)
    .build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the variables adapter, which reads input from this object and writes it through
    // writer.
    GetSchoolListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }
}
