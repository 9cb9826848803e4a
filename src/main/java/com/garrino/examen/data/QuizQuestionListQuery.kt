/*
 * Describes a GraphQL query for the Apollo Kotlin runtime that looks up one quiz by id and
 * collects the ids of its exercises and of each exercise's questions. An instance carries only
 * quizId, which serializeVariables passes to the variables adapter. adapter() decodes the JSON
 * response into Data, then Quiz, ExerciseListDatum and QuestionsDatum, following the nesting of
 * the document string. rootField binds the selections to the schema's Query type.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.QuizQuestionListQuery_ResponseAdapter
import com.garrino.examen.data.adapter.QuizQuestionListQuery_VariablesAdapter
import com.garrino.examen.data.selections.QuizQuestionListQuerySelections

/**
 * Get the list of question IDs for a quiz
 */
data class QuizQuestionListQuery(
  val quizId: String
) : Query<QuizQuestionListQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.garrino.examen.data.type.Query.type
      )
      .selections(QuizQuestionListQuerySelections.__root)
      .build()

  override fun adapter(): Adapter<Data> = QuizQuestionListQuery_ResponseAdapter.Data.obj()

  /**
   * Writes quizId as the non-null $quizId variable declared in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    QuizQuestionListQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  data class Data(
    val quiz: Quiz?
  ) : Query.Data

  /**
   * exerciseListData and questionsData are nullable lists, so callers see a null list separately
   * from an empty one.
   */
  data class Quiz(
    val _id: String,
    val exerciseListData: List<ExerciseListDatum>?
  )

  data class ExerciseListDatum(
    val _id: String,
    val questionsData: List<QuestionsDatum>?
  )

  data class QuestionsDatum(
    val _id: String
  )

  companion object {
    const val OPERATION_ID: String =
        "0721b9d6212828f9607583e6da8feb9846a502d238797d59fcac5b7ef3388721"

    val OPERATION_DOCUMENT: String
      get() =
          "query QuizQuestionListQuery(\$quizId: String!) { quiz(id: \$quizId) { _id exerciseListData { _id questionsData { _id } } } }"

    const val OPERATION_NAME: String = "QuizQuestionListQuery"
  }
}
