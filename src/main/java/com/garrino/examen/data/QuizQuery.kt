package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.QuizQuery_ResponseAdapter
import com.garrino.examen.data.adapter.QuizQuery_VariablesAdapter
import com.garrino.examen.data.selections.QuizQuerySelections
import com.garrino.examen.data.type.AccessType
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.QuestionType
import com.garrino.examen.data.type.Status

/**
 * Apollo query for one quiz by id. quizId is the non-null String! variable written by
 * serializeVariables; being a data class, two queries with the same quizId compare equal.
 */
public data class QuizQuery(
  public val quizId: String,
) : Query<QuizQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = QuizQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the object adapter so the response is read as a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = QuizQuery_ResponseAdapter.Data.obj()

  /**
   * Root field the normalized cache uses to walk the selection set; type is the schema's Query
   * root, not this class.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Query.type
  ).selections(QuizQuerySelections.__root).build()

  /**
   * quiz is null when the server returns no quiz for the given id, so callers must handle that
   * before reading fields.
   */
  public data class Data(
    public val quiz: Quiz?,
  ) : Query.Data

  /**
   * @param _id The ID of an object
   * @param maximalScore Maximal score obtainable with that quiz
   * @param exerciseListData List of exercises
   * @param parentCategories List of categories to which a quiz belongs
   * @param relatedActivitiesData List of activities the quiz belongs to
   */
  public data class Quiz(
    public val _id: String,
    public val title: String,
    public val maximalScore: Int,
    public val successScore: Int,
    public val accessType: AccessType?,
    public val exerciseListData: List<ExerciseListDatum?>?,
    public val parentCategories: List<ParentCategory>?,
    public val relatedActivitiesData: List<RelatedActivitiesDatum?>?,
  )

  /**
   * @param _id The ID of an object
   * @param containsLatex Specifies whether the text contains LaTeX formulas
   * @param okulusAssets List of Okulus media assets
   * @param questionsData Questions of the exercise
   */
  public data class ExerciseListDatum(
    public val _id: String,
    public val text: String?,
    public val containsLatex: Boolean,
    public val okulusAssets: List<OkulusAsset?>?,
    public val questionsData: List<QuestionsDatum?>?,
  )

  /**
   * Okulus media asset
   *
   * @param _id The ID of an object
   * @param mime Media type
   * @param s3swhUrl Media link on Okulus
   */
  public data class OkulusAsset(
    public val _id: String,
    public val mime: String?,
    public val s3swhUrl: String,
  )

  /**
   * @param _id The ID of an object
   * @param text Question statement
   * @param type Question type
   * @param explanation Explanation of the question
   * @param okulusAssets List of Okulus media assets
   * @param possibleAnswers Possible answers
   */
  public data class QuestionsDatum(
    public val _id: String,
    public val text: String?,
    public val score: Score,
    public val type: QuestionType,
    public val explanation: Explanation,
    public val okulusAssets: List<OkulusAsset1?>?,
    public val possibleAnswers: List<PossibleAnswer>?,
  )

  /**
   * success is a Double while Quiz.maximalScore and successScore are Int, so summing question
   * scores against those totals needs a conversion.
   */
  public data class Score(
    public val success: Double,
  )

  /**
   * Explanation or correction about the question
   *
   * @param text Question's explanation statement
   */
  public data class Explanation(
    public val text: String,
  )

  /**
   * Okulus media asset
   *
   * @param _id The ID of an object
   * @param mime Media type
   * @param s3swhUrl Media link on Okulus
   */
  public data class OkulusAsset1(
    public val _id: String,
    public val mime: String?,
    public val s3swhUrl: String,
  )

  /**
   * @param _id The ID of an object
   * @param text Answer statement
   * @param gapIndex ID of the gap where the answer must be assigned if possibleanswer type is Gap
   * @param okulusAssets List of Okulus media assets
   */
  public data class PossibleAnswer(
    public val _id: String,
    public val text: String?,
    public val isCorrect: Boolean,
    public val gapIndex: String?,
    public val okulusAssets: List<OkulusAsset2?>?,
  )

  /**
   * Okulus media asset
   *
   * @param _id The ID of an object
   * @param mime Media type
   * @param s3swhUrl Media link on Okulus
   */
  public data class OkulusAsset2(
    public val _id: String,
    public val mime: String?,
    public val s3swhUrl: String,
  )

  /**
   * @param _id The ID of an object
   * @param slug Slug of a category
   * @param status Status of an object
   * @param platformAvailability Platform availability for the object
   * @param parent Parent category
   */
  public data class ParentCategory(
    public val _id: String,
    public val slug: String,
    public val status: Status,
    public val platformAvailability: PlatformAvailability,
    public val parent: Parent?,
  )

  /**
   * Platform in which an object is available
   *
   * @param mobile Availability of the object on mobile
   */
  public data class PlatformAvailability(
    public val mobile: Availability,
  )

  /**
   * @param _id The ID of an object
   * @param slug Slug of a category
   */
  public data class Parent(
    public val _id: String,
    public val slug: String,
  )

  /**
   * Lesson fields sit in onLesson, filled only when __typename is "Lesson" (the document selects
   * them with "... on Lesson"); for any other activity type onLesson is null and only __typename
   * is set.
   */
  public data class RelatedActivitiesDatum(
    public val __typename: String,
    public val onLesson: OnLesson?,
  )

  /**
   * @param _id The ID of an object
   * @param status Status of an object
   */
  public data class OnLesson(
    public val _id: String,
    public val accessType: AccessType?,
    public val status: Status?,
  )

  public companion object {
    // Persisted-query identifier sent from id(); it has to stay in step with OPERATION_DOCUMENT,
    // so editing the query text without changing this value leaves the two describing different
    // operations.
    public const val OPERATION_ID: String =
        "5b5322fe7c992b5fffa4792b51896e17643d166ad28e5b247041015602f3295f"

    // The ${'$'} escapes keep Kotlin from treating $quizId as string interpolation, so the GraphQL
    // variable reaches the server literally. The field order and nesting here have to match the
    // data classes below and the generated response adapter, or parsing goes wrong.
    public val OPERATION_DOCUMENT: String =
        "query QuizQuery(${'$'}quizId: String!) { quiz(id: ${'$'}quizId) { _id title maximalScore successScore accessType exerciseListData { _id text containsLatex okulusAssets { _id mime s3swhUrl } questionsData { _id text score { success } type explanation { text } okulusAssets { _id mime s3swhUrl } possibleAnswers { _id text isCorrect gapIndex okulusAssets { _id mime s3swhUrl } } } } parentCategories { _id slug status platformAvailability { mobile } parent { _id slug } } relatedActivitiesData { __typename ... on Lesson { _id accessType status } } } }"

    // Operation name sent with the request; it matches the name declared in OPERATION_DOCUMENT.
    public const val OPERATION_NAME: String = "QuizQuery"
  }
}
