/*
 * Describes a GraphQL query that sends one required criteria input and receives a generated quiz
 * with its title, maximal score, exercises, questions and possible answers. Apollo identifies the
 * operation through id, document and name. It writes criteria through the variables adapter and
 * reads the response into the nested Data classes through the response adapter. rootField gives
 * the same selection tree as a compiled field rooted at data.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.CustomGeneratedQuizQuery_ResponseAdapter
import com.garrino.examen.data.adapter.CustomGeneratedQuizQuery_VariablesAdapter
import com.garrino.examen.data.selections.CustomGeneratedQuizQuerySelections
import com.garrino.examen.data.type.GeneratedQuizCriteriaInput
import com.garrino.examen.data.type.QuestionType

@Suppress("unused")
data class CustomGeneratedQuizQuery(
  val criteria: GeneratedQuizCriteriaInput,
) : Query<CustomGeneratedQuizQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the criteria property as the operation's variables; the document declares $criteria
    // as non-null, so it must always be present.
    CustomGeneratedQuizQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads the response's data object field by field into
   * these classes.
   */
  override fun adapter(): Adapter<Data> = CustomGeneratedQuizQuery_ResponseAdapter.Data.obj()

  /**
   * The root is a field named data of the schema's Query type, and its selections mirror the
   * fields listed in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Query.type
  )
  .selections(selections = CustomGeneratedQuizQuerySelections.__root)
  .build()

  /**
   * customGeneratedQuiz is nullable, so callers must check it before reading the quiz.
   */
  data class Data(
    val customGeneratedQuiz: CustomGeneratedQuiz?,
  ) : Query.Data

  data class CustomGeneratedQuiz(
    val title: String,
    val maximalScore: Int,
    val exerciseListData: List<ExerciseListDatum>?,
  )

  data class ExerciseListDatum(
    val _id: String,
    val text: String?,
    val containsLatex: Boolean,
    val okulusAssets: List<OkulusAsset>?,
    val questionsData: List<QuestionsDatum>?,
  )

  data class OkulusAsset(
    val _id: String,
    val mime: String?,
    val s3swhUrl: String,
  )

  data class QuestionsDatum(
    val _id: String,
    val text: String?,
    val score: Score,
    val type: QuestionType,
    val explanation: Explanation,
    val possibleAnswers: List<PossibleAnswer>?,
  )

  data class Score(
    val success: Double,
  )

  data class Explanation(
    val text: String,
  )

  data class PossibleAnswer(
    val _id: String,
    val text: String?,
    val isCorrect: Boolean,
    val gapIndex: String?,
    val okulusAssets: List<OkulusAsset1>?,
  )

  /**
   * It has the same fields as OkulusAsset but is a separate class because it is selected under
   * possibleAnswers rather than exerciseListData.
   */
  data class OkulusAsset1(
    val _id: String,
    val mime: String?,
    val s3swhUrl: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "640c8650964efd12e97ee28b459c24f7484eff397f0897c65db0fa6abe7e08ca"

    /**
     * ${'$'} puts a literal dollar sign into the string, producing the $criteria variable
     * reference.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query CustomGeneratedQuizQuery(${'$'}criteria: GeneratedQuizCriteriaInput!) { customGeneratedQuiz(criteria: ${'$'}criteria) { title maximalScore exerciseListData { _id text containsLatex okulusAssets { _id mime s3swhUrl } questionsData { _id text score { success } type explanation { text } possibleAnswers { _id text isCorrect gapIndex okulusAssets { _id mime s3swhUrl } } } } } }"

    /**
     * name() returns this value, which matches the name after the query keyword in the document.
     */
    const val OPERATION_NAME: String = "CustomGeneratedQuizQuery"
  }
}
