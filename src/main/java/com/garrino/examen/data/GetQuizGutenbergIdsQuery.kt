/*
 * Describes an Apollo GraphQL query that maps numeric learning ids to quiz records, each with its
 * string _id and its two score bounds. The variables adapter writes learningIdList and the
 * response adapter builds Data from the answer.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.GetQuizGutenbergIdsQuery_ResponseAdapter
import com.garrino.examen.data.adapter.GetQuizGutenbergIdsQuery_VariablesAdapter
import com.garrino.examen.data.selections.GetQuizGutenbergIdsQuerySelections

/**
 * The list must be non-null with non-null elements, matching [Int!]! in the document.
 */
data class GetQuizGutenbergIdsQuery(
  val learningIdList: List<Int>,
) : Query<GetQuizGutenbergIdsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetQuizGutenbergIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      GetQuizGutenbergIdsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Query.type
  ).selections(GetQuizGutenbergIdsQuerySelections.__root).build()

  /**
   * Both the list and its entries may be null.
   */
  data class Data(
    val quizzes: List<Quiz?>?,
  ) : Query.Data

  /**
   * successScore and maximalScore are non-null, so every returned quiz gives a threshold and a
   * ceiling; a score of 7 against a successScore of 6 and a maximalScore of 10 reaches the
   * threshold.
   */
  data class Quiz(
    val _id: String,
    val learningId: Int,
    val successScore: Int,
    val maximalScore: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "dff075a6081d51a136632df3c6d9dcf7a43b6c851702ae9f5a88fca93f190d87"

    /**
     * No page size is given, so the server's default limits the result.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetQuizGutenbergIdsQuery(${'$'}learningIdList: [Int!]!) { quizzes(learningIds: ${'$'}learningIdList) { _id learningId successScore maximalScore } }"

    const val OPERATION_NAME: String = "GetQuizGutenbergIdsQuery"
  }
}
