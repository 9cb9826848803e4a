/*
 * Describes a GraphQL mutation for the Apollo Kotlin runtime that submits a report, sending the
 * whole ReportInput object as the single $input variable. serializeVariables hands the instance to
 * the variables adapter, adapter() decodes the response into Data, and rootField attaches the
 * selections to the schema's Mutation type.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.ReportMutation_ResponseAdapter
import com.garrino.examen.data.adapter.ReportMutation_VariablesAdapter
import com.garrino.examen.data.selections.ReportMutationSelections
import com.garrino.examen.data.type.ReportInput

data class ReportMutation(
  val input: ReportInput
) : Mutation<ReportMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.garrino.examen.data.type.Mutation.type
      )
      .selections(ReportMutationSelections.__root)
      .build()

  override fun adapter(): Adapter<Data> = ReportMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ReportMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * reportPost is requested with no sub-selection in the document, so it is a scalar result with
   * no declared Kotlin type here and arrives as Any?; callers must check or cast it.
   */
  data class Data(
    val reportPost: Any?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "e815e1dda8e24fecec8a2cd9f4c79cb3bbc4b2b072ff70ecb59e7936f7bd4d91"

    val OPERATION_DOCUMENT: String
      get() =
          "mutation ReportMutation(\$input: ReportInput!) { reportPost(input: \$input) }"

    const val OPERATION_NAME: String = "ReportMutation"
  }
}
