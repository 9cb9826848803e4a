/*
 * Describes one GraphQL query that asks for random quizzes in the given categories, in the form
 * the Apollo Kotlin runtime expects. The runtime reads the query text from document() and writes
 * categoryIdList as the request variables through the variables adapter. It then parses the JSON
 * reply with the response adapter into the nested data classes. Each of those classes matches one
 * object in the query's selection set, and a field is nullable exactly where it is declared with
 * `?`.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.RandomQuizQuery_ResponseAdapter
import com.garrino.examen.data.adapter.RandomQuizQuery_VariablesAdapter
import com.garrino.examen.data.selections.RandomQuizQuerySelections
import com.garrino.examen.data.type.AccessType
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.QuestionType
import com.garrino.examen.data.type.Status

/**
 * Each instance is one request. Because it is a data class, two queries with equal categoryIdList
 * lists compare equal.
 */
data class RandomQuizQuery(
  val categoryIdList: List<String>
) : Query<RandomQuizQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The JSON written here, including the key for categoryIdList, comes entirely from
    // RandomQuizQuery_VariablesAdapter.
    RandomQuizQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RandomQuizQuery_ResponseAdapter.Data.obj()

  /**
   * The top-level selection is named "data" and typed as the schema's Query. It points at the
   * generated selection tree so the response can be walked field by field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Query.type
  ).selections(RandomQuizQuerySelections.__root).build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * randomQuizzes is null whenever the reply carries null for it. The document also requests size:
   * 1.
   */
  data class Data(
    val randomQuizzes: List<RandomQuiz>?
  ) : Query.Data

  data class RandomQuiz(
    val _id: String,
    val title: String,
    val maximalScore: Int,
    val successScore: Int,
    val accessType: AccessType?,
    val exerciseListData: List<ExerciseListDatum>?,
    val parentCategories: List<ParentCategory>?,
    val relatedActivitiesData: List<RelatedActivitiesDatum>?
  )

  data class ExerciseListDatum(
    val _id: String,
    val text: String?,
    val containsLatex: Boolean,
    val okulusAssets: List<OkulusAsset>?,
    val questionsData: List<QuestionsDatum>?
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
    val okulusAssets: List<OkulusAsset1>?,
    val possibleAnswers: List<PossibleAnswer>?
  )

  data class Score(
    val success: Double
  )

  data class Explanation(
    val text: String
  )

  /**
   * Holds the same fields as OkulusAsset but is a separate type, because each selection position
   * gets its own class; values need explicit mapping to be shared.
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
    val okulusAssets: List<OkulusAsset2>?
  )

  data class OkulusAsset2(
    val _id: String,
    val mime: String?,
    val s3swhUrl: String
  )

  data class ParentCategory(
    val _id: String,
    val slug: String,
    val status: Status,
    val platformAvailability: PlatformAvailability,
    val parent: Parent?
  )

  data class PlatformAvailability(
    val mobile: Availability
  )

  data class Parent(
    val slug: String,
    val status: Status,
    val platformAvailability: PlatformAvailability1
  )

  data class PlatformAvailability1(
    val mobile: Availability
  )

  /**
   * __typename names the concrete type of each item. onLesson is filled only for items that match
   * the `... on Lesson` fragment and is null otherwise.
   */
  data class RelatedActivitiesDatum(
    val __typename: String,
    val onLesson: OnLesson?
  )

  data class OnLesson(
    val _id: String,
    val accessType: AccessType?,
    val status: Status?
  )

  companion object {
    // id() returns this fixed value. Nothing here recomputes it from OPERATION_DOCUMENT.
    const val OPERATION_ID: String =
        "8e507fd2e611ca0cf6fadd0fe741ca14c6430e4b4e2904a94f9a0300506f4a18"

    const val OPERATION_NAME: String = "RandomQuizQuery"

    // The getter returns the text on every access. `${'$'}` writes a literal dollar sign, so
    // Kotlin does not treat $categoryIdList as a string template.
    val OPERATION_DOCUMENT: String
      get() = "query RandomQuizQuery(${'$'}categoryIdList: [String!]!) { randomQuizzes(size: 1, categoryIds: ${'$'}categoryIdList) { _id title maximalScore successScore accessType exerciseListData { _id text containsLatex okulusAssets { _id mime s3swhUrl } questionsData { _id text score { success } type explanation { text } okulusAssets { _id mime s3swhUrl } possibleAnswers { _id text isCorrect gapIndex okulusAssets { _id mime s3swhUrl } } } } parentCategories { _id slug status platformAvailability { mobile } parent { slug status platformAvailability { mobile } } } relatedActivitiesData { __typename ... on Lesson { _id accessType status } } } }"
  }
}
