/*
 * Fetches one exercise by its id over GraphQL with the Apollo runtime, including its text, assets
 * and questions with their scores, explanations and possible answers. The query class hands the
 * runtime its operation text, name and identifier, writes the id variable through a variables
 * adapter, and reads the response through a response adapter into the nested classes below. The
 * document string and these classes list the same fields in the same nesting, so a change to one
 * must match the other.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.ExerciseQuery_ResponseAdapter
import com.garrino.examen.data.adapter.ExerciseQuery_VariablesAdapter
import com.garrino.examen.data.selections.ExerciseQuerySelections
import com.garrino.examen.data.type.QuestionType

/**
 * The id property is the only variable sent, bound to the non-null $id in the document.
 */
data class ExerciseQuery(
  val id: String
) : Query<ExerciseQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ExerciseQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() makes the Data adapter read and write a JSON object, the shape of the response's data
   * field.
   */
  override fun adapter(): Adapter<Data> = ExerciseQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the same selection as the document, as a field tree rooted at data of the schema's
   * Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Query.type
  )
    .selections(ExerciseQuerySelections.__root)
    .build()

  data class Data(
    val exercise: Exercise?
  ) : Query.Data

  data class Exercise(
    val _id: String,
    val text: String?,
    val containsLatex: Boolean,
    val okulusAssets: List<OkulusAsset?>?,
    val questionsData: List<QuestionsDatum?>?
  )

  data class OkulusAsset(
    val _id: String,
    val mime: String?,
    val s3swhUrl: String
  )

  data class QuestionsDatum(
    val _id: String,
    val text: String?,
    val score: Score,
    val type: QuestionType,
    val explanation: Explanation,
    val okulusAssets: List<OkulusAsset1?>?,
    val possibleAnswers: List<PossibleAnswer?>?
  )

  data class Score(
    val success: Double
  )

  data class Explanation(
    val text: String
  )

  /**
   * Same fields as OkulusAsset, but a separate class for each place assets are selected: exercise,
   * question, then answer.
   */
  data class OkulusAsset1(
    val _id: String,
    val mime: String?,
    val s3swhUrl: String
  )

  data class PossibleAnswer(
    val _id: String,
    val text: String?,
    val isCorrect: Boolean,
    val gapIndex: String?,
    val okulusAssets: List<OkulusAsset2?>?
  )

  data class OkulusAsset2(
    val _id: String,
    val mime: String?,
    val s3swhUrl: String
  )

  companion object {
    const val OPERATION_ID: String =
        "c52963cb599d569c7e4f6c87acb09150f35eb95729d762701470f3ffafd62090"

    /**
     * The dollar signs are escaped so Kotlin keeps $id literally instead of interpolating it.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ExerciseQuery(\$id: String!) { exercise(id: \$id) { _id text containsLatex okulusAssets { _id mime s3swhUrl } questionsData { _id text score { success } type explanation { text } okulusAssets { _id mime s3swhUrl } possibleAnswers { _id text isCorrect gapIndex okulusAssets { _id mime s3swhUrl } } } } }"

    const val OPERATION_NAME: String = "ExerciseQuery"
  }
}
