/*
 * Describes an Apollo GraphQL query that fetches one page of lesson progress for a product,
 * limited to records updated after a given string. The variables adapter writes page, product and
 * updatedAfter, and the response adapter builds Data. A caller that wants every record has to
 * issue one query per page with the same product and updatedAfter.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.GetLessonProgressListQuery_ResponseAdapter
import com.garrino.examen.data.adapter.GetLessonProgressListQuery_VariablesAdapter
import com.garrino.examen.data.selections.GetLessonProgressListQuerySelections
import com.garrino.examen.data.type.BookmarkProduct
import com.garrino.examen.data.type.BookmarkSection
import com.garrino.examen.data.type.BookmarkStatus
import com.garrino.examen.data.type.BookmarkType

/**
 * updatedAfter is passed to the server as a plain string, so its format is whatever the server's
 * updated_after argument accepts.
 */
data class GetLessonProgressListQuery(
  val page: Int,
  val product: BookmarkProduct,
  val updatedAfter: String,
) : Query<GetLessonProgressListQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetLessonProgressListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      GetLessonProgressListQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Query.type
  ).selections(GetLessonProgressListQuerySelections.__root).build()

  /**
   * The list may be null and so may each entry; an empty list is a separate case from null.
   */
  data class Data(
    val lessonProgress: List<LessonProgress?>?,
  ) : Query.Data

  /**
   * status is always present, while gutenberg_uuid and section may be null, so a row can exist
   * without a link to content.
   */
  data class LessonProgress(
    val id: Int,
    val gutenberg_uuid: String?,
    val status: BookmarkStatus,
    val section: BookmarkSection?,
  )

  companion object {
    const val OPERATION_ID: String =
        "6e1ee63d69c4010929c487888023b5765f2541070a40c2aa85e1498000dec49d"

    /**
     * perPage is fixed at 20 here; only the page number moves between requests, so changing the
     * page size means editing this document and its id together.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetLessonProgressListQuery(${'$'}page: Int!, ${'$'}product: BookmarkProduct!, ${'$'}updatedAfter: String!) { lessonProgress(page: ${'$'}page, perPage: 20, product: ${'$'}product, updated_after: ${'$'}updatedAfter) { id gutenberg_uuid status section } }"

    const val OPERATION_NAME: String = "GetLessonProgressListQuery"
  }
}
