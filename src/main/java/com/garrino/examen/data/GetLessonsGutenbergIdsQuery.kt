/*
 * Describes an Apollo GraphQL query that maps numeric learning ids to lesson records carrying a
 * string _id. The variables adapter writes learningIdList and the response adapter builds Data.
 * Equal id lists make equal queries, since the class is a data class.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.GetLessonsGutenbergIdsQuery_ResponseAdapter
import com.garrino.examen.data.adapter.GetLessonsGutenbergIdsQuery_VariablesAdapter
import com.garrino.examen.data.selections.GetLessonsGutenbergIdsQuerySelections

/**
 * Must be non-null with non-null elements, matching [Int!]! in the document.
 */
data class GetLessonsGutenbergIdsQuery(
  val learningIdList: List<Int>,
) : Query<GetLessonsGutenbergIdsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetLessonsGutenbergIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      GetLessonsGutenbergIdsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Query.type
  ).selections(GetLessonsGutenbergIdsQuerySelections.__root).build()

  /**
   * Null list and null entries are both possible and have to be skipped by callers.
   */
  data class Data(
    val lessons: List<Lesson?>?,
  ) : Query.Data

  /**
   * learningId lets each returned lesson be matched back to the id that was requested.
   */
  data class Lesson(
    val _id: String,
    val learningId: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "2e93f21570fbc8677030dcb5532bca1001053f06f501f5f01ec1b7422377a3d3"

    /**
     * Unlike the category lookup, no page size is set here, so the server's default decides how
     * many lessons come back.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetLessonsGutenbergIdsQuery(${'$'}learningIdList: [Int!]!) { lessons(learningIds: ${'$'}learningIdList) { _id learningId } }"

    const val OPERATION_NAME: String = "GetLessonsGutenbergIdsQuery"
  }
}
