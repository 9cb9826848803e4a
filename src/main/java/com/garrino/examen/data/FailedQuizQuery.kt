/*
 * Describes a GraphQL query that fetches one quiz by quizId, with its scores, access type,
 * exercise list, parent categories and related activities. FailedQuizQuery_VariablesAdapter writes
 * quizId as the $quizId variable. FailedQuizQuery_ResponseAdapter reads the response into Data and
 * its nested classes. The companion constants supply the operation text, name and id, and
 * rootField links the result to the Query type and FailedQuizQuerySelections.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.adapter.FailedQuizQuery_ResponseAdapter
import com.garrino.examen.data.adapter.FailedQuizQuery_VariablesAdapter
import com.garrino.examen.data.selections.FailedQuizQuerySelections
import com.garrino.examen.data.type.AccessType
import com.apollographql.apollo3.api.obj

public data class FailedQuizQuery(
  public val quizId: String
) : Query<FailedQuizQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      FailedQuizQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  public override fun adapter(): Adapter<Data> = FailedQuizQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.garrino.examen.data.type.Query.type
    ).selections(FailedQuizQuerySelections.__root).build()
  }

  /**
   * quiz is nullable, so a response with a null quiz parses to Data with quiz null instead of
   * failing; callers must check it before use.
   */
  public data class Data(
    public val quiz: Quiz?
  ) : Query.Data

  /**
   * _id, title and the three score and count fields are non-null, while accessType, exerciseList,
   * parentCategories and relatedActivitiesData may each be null in the response.
   */
  public data class Quiz(
    public val _id: String,
    public val title: String,
    public val maximalScore: Int,
    public val successScore: Int,
    public val questionCount: Int,
    public val accessType: AccessType?,
    public val exerciseList: List<String>?,
    public val parentCategories: List<ParentCategory>?,
    public val relatedActivitiesData: List<RelatedActivitiesDatum>?
  )

  public data class ParentCategory(
    public val _id: String,
    public val title: String?
  )

  /**
   * Each related activity always carries its __typename; onLesson is filled only when the activity
   * matches the "... on Lesson" fragment and stays null for any other type.
   */
  public data class RelatedActivitiesDatum(
    public val __typename: String,
    public val onLesson: OnLesson?
  )

  public data class OnLesson(
    public val _id: String,
    public val accessType: AccessType?
  )

  public companion object {
    public const val OPERATION_ID: String =
        "d94d18289853c1dc05d3f4d09b341180f952af0ec9ffaf03f8eefc7a8d60381b"

    public val OPERATION_DOCUMENT: String = "query FailedQuizQuery(\$quizId: String!) { quiz(id: \$quizId) { _id title maximalScore successScore questionCount accessType exerciseList parentCategories { _id title } relatedActivitiesData { __typename ... on Lesson { _id accessType } } } }"

    public const val OPERATION_NAME: String = "FailedQuizQuery"
  }
}
