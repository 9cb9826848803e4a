/*
 * Describes an Apollo GraphQL query that maps numeric learning ids to category records carrying a
 * string _id. The variables adapter writes learningIdList, and the response adapter builds Data
 * from the answer. Because the class is a data class, two queries with equal id lists are equal,
 * which Apollo can use to match a query with its cached result.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.GetCategoryGutenbergIdsQuery_ResponseAdapter
import com.garrino.examen.data.adapter.GetCategoryGutenbergIdsQuery_VariablesAdapter
import com.garrino.examen.data.selections.GetCategoryGutenbergIdsQuerySelections

/**
 * The list and its elements are non-null, matching the [Int!]! type in the document.
 */
data class GetCategoryGutenbergIdsQuery(
  val learningIdList: List<Int>,
) : Query<GetCategoryGutenbergIdsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetCategoryGutenbergIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      GetCategoryGutenbergIdsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Query.type
  ).selections(GetCategoryGutenbergIdsQuerySelections.__root).build()

  /**
   * Both the list and each entry may be null, so callers must filter them before use.
   */
  data class Data(
    val categories: List<Category?>?,
  ) : Query.Data

  data class Category(
    val _id: String,
    val learningId: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "bac3de844ec0680e8c616fde7fc161e8a8ac6bc598750230c74c1961125c216b"

    /**
     * per_page is fixed at 50 in the document and there is no page variable, so a single request
     * returns at most one page.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetCategoryGutenbergIdsQuery(${'$'}learningIdList: [Int!]!) { categories(learningIds: ${'$'}learningIdList, per_page: 50) { _id learningId } }"

    const val OPERATION_NAME: String = "GetCategoryGutenbergIdsQuery"
  }
}
