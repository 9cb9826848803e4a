/*
 * Describes a GraphQL query for the Apollo Kotlin runtime that reads a quiz's maximal and success
 * scores by quiz id. The instance's quizId goes out through serializeVariables and the variables
 * adapter. adapter() turns the response into Data, which holds a nullable Quiz. rootField attaches
 * the selections to the schema's Query type.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.QuizScoreQuery_ResponseAdapter
import com.garrino.examen.data.adapter.QuizScoreQuery_VariablesAdapter
import com.garrino.examen.data.selections.QuizScoreQuerySelections

/**
 * Get the score data for a quiz
 */
data class QuizScoreQuery(
  val quizId: String
) : Query<QuizScoreQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.garrino.examen.data.type.Query.type
      )
      .selections(QuizScoreQuerySelections.__root)
      .build()

  override fun adapter(): Adapter<Data> = QuizScoreQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    QuizScoreQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * quiz is null whenever the response carries null for the quiz field, so callers must check it
   * before reading the scores.
   */
  data class Data(
    val quiz: Quiz?
  ) : Query.Data

  data class Quiz(
    val _id: String,
    val maximalScore: Int,
    val successScore: Int
  )

  companion object {
    const val OPERATION_ID: String =
        "3913c1ddedc6a410fa5eee95a53ab39777597ce37849308e108259168ddd4378"

    /**
     * The getter returns the same literal text on each read, and its selected fields must stay in
     * line with the Quiz class.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query QuizScoreQuery(\$quizId: String!) { quiz(id: \$quizId) { _id maximalScore successScore } }"

    const val OPERATION_NAME: String = "QuizScoreQuery"
  }
}
