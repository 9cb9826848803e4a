/*
 * Describes an Apollo GraphQL query that fetches one page of quiz progress for a product, limited
 * to records created after a given string. The variables adapter writes createdAfter, page and
 * product, and the response adapter builds Data. Each row carries its own score and status, plus
 * the quiz's score bounds nested under quiz, so a result can be judged without a second lookup.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.GetQuizProgressListQuery_ResponseAdapter
import com.garrino.examen.data.adapter.GetQuizProgressListQuery_VariablesAdapter
import com.garrino.examen.data.selections.GetQuizProgressListQuerySelections
import com.garrino.examen.data.type.BookmarkProduct
import com.garrino.examen.data.type.BookmarkSection
import com.garrino.examen.data.type.BookmarkStatus
import com.garrino.examen.data.type.BookmarkType

/**
 * Filters on creation time through created_after, whereas the lesson progress query filters on
 * updated_after.
 */
data class GetQuizProgressListQuery(
  val createdAfter: String,
  val page: Int,
  val product: BookmarkProduct,
) : Query<GetQuizProgressListQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetQuizProgressListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      GetQuizProgressListQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Query.type
  ).selections(GetQuizProgressListQuerySelections.__root).build()

  data class Data(
    val quizProgress: List<QuizProgress?>?,
  ) : Query.Data

  /**
   * score and quiz may both be null, so a threshold check needs both to be present; status and
   * created_at are always given.
   */
  data class QuizProgress(
    val id: Int,
    val gutenberg_uuid: String?,
    val section: BookmarkSection?,
    val type: BookmarkType?,
    val score: Int?,
    val status: BookmarkStatus,
    val created_at: String,
    val quiz: Quiz?,
  )

  /**
   * Holds the same two bounds that GetQuizGutenbergIdsQuery returns per quiz.
   */
  data class Quiz(
    val successScore: Int,
    val maximalScore: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "59da67c3191809bde93e7e24743bdd3a92e8ec0030fa4eda990a9245e7c0d7e2"

    /**
     * perPage is fixed at 20 in the document, so only the page number varies between requests for
     * the same filter.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetQuizProgressListQuery(${'$'}createdAfter: String!, ${'$'}page: Int!, ${'$'}product: BookmarkProduct!) { quizProgress(created_after: ${'$'}createdAfter, page: ${'$'}page, perPage: 20, product: ${'$'}product) { id gutenberg_uuid section type score status created_at quiz { successScore maximalScore } } }"

    const val OPERATION_NAME: String = "GetQuizProgressListQuery"
  }
}
