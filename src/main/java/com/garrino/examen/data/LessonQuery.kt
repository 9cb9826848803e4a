/*
 * Describes a GraphQL query that fetches one lesson by id, with its asset files, media links and
 * related quiz activities. The Query implementation gives Apollo the query text, name and id held
 * in the companion object. It writes lessonId as the only variable through the variables adapter
 * and reads the JSON response into the nested data classes through the response adapter.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.LessonQuery_ResponseAdapter
import com.garrino.examen.data.adapter.LessonQuery_VariablesAdapter
import com.garrino.examen.data.selections.LessonQuerySelections
import com.garrino.examen.data.type.AccessType
import com.garrino.examen.data.type.Status

/**
 * lessonId fills the $lessonId variable, which the document declares as a required String.
 */
data class LessonQuery(
  val lessonId: String,
) : Query<LessonQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LessonQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so that it reads a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = LessonQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Query.type,
  )
  .selections(LessonQuerySelections.__root)
  .build()

  /**
   * lesson is nullable, so callers must handle a response in which no lesson comes back.
   */
  data class Data(
    val lesson: Lesson?,
  ) : Query.Data

  data class Lesson(
    val _id: String,
    val title: String,
    val html: String,
    val accessType: AccessType?,
    val okulusAssets: List<OkulusAsset>?,
    val assetLinks: List<AssetLink>?,
    val relatedActivitiesData: List<RelatedActivitiesDatum>?,
  )

  data class OkulusAsset(
    val _id: String,
    val mime: String?,
    val s3swhUrl: String,
  )

  data class AssetLink(
    val media: Media?,
  )

  data class Media(
    val provider: String?,
    val url: String?,
  )

  /**
   * onQuiz is filled only when the activity matches the inline fragment on Quiz, and __typename
   * holds the concrete type; for other types onQuiz is null.
   */
  data class RelatedActivitiesDatum(
    val __typename: String,
    val onQuiz: OnQuiz?,
  )

  data class OnQuiz(
    val _id: String,
    val title: String,
    val status: Status?,
    val maximalScore: Int,
    val successScore: Int,
    val questionCount: Int,
    val accessType: AccessType?,
    val exerciseList: List<String>?,
    val parentCategories: List<ParentCategory>?,
  )

  data class ParentCategory(
    val _id: String,
  )

  companion object {
    const val OPERATION_ID: String = "70f1019d91776595463fb2b0b15341a71d9f43b49a8a7620111847c15dc2b26f"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, so $lessonId stays GraphQL syntax
     * instead of becoming Kotlin string interpolation.
     */
    val OPERATION_DOCUMENT: String = """
    query LessonQuery(${'$'}lessonId: String!) { lesson(id: ${'$'}lessonId) { _id title html accessType okulusAssets { _id mime s3swhUrl } assetLinks { media { provider url } } relatedActivitiesData { __typename ... on Quiz { _id title status maximalScore successScore questionCount accessType exerciseList parentCategories { _id } } } } }
    """.trimIndent()

    const val OPERATION_NAME: String = "LessonQuery"
  }
}
