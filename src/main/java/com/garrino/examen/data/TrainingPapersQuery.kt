/*
 * Defines a GraphQL query that fetches one page of training papers for a category, filtered by
 * whether they are official, along with the typed shape of its response. The Apollo runtime reads
 * id, document and name to send the operation and calls serializeVariables to write the three
 * variables. It then uses adapter to parse the JSON reply into Data. The nested classes follow the
 * selection set in OPERATION_DOCUMENT, where nullable Kotlin types stand for nullable GraphQL
 * fields.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.TrainingPapersQuery_ResponseAdapter
import com.garrino.examen.data.adapter.TrainingPapersQuery_VariablesAdapter
import com.garrino.examen.data.selections.TrainingPapersQuerySelections
import com.garrino.examen.data.type.AccessType
import com.garrino.examen.data.type.PastPaperType
import com.garrino.examen.data.type.Status

/**
 * The three properties are written as $id, $isOfficial and $page, and id is passed on as the
 * idOrPath argument.
 */
data class TrainingPapersQuery(
  val id: String,
  val isOfficial: Boolean,
  val page: Int,
) : Query<TrainingPapersQuery.Data> {
  /**
   * Apollo can send this fixed identifier instead of the full document when persisted queries are
   * in use.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The variables are read from this instance itself.
    TrainingPapersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = TrainingPapersQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data", typed as the schema's Query, and carries the selection tree
   * that Apollo's normalized cache walks.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Query.type
  ).selections(TrainingPapersQuerySelections.__root).build()

  data class Data(
    val trainingPapersFromCategory: TrainingPapersFromCategory?,
  ) : Query.Data

  /**
   * data may be null while meta is required, so paging information is present whenever this field
   * is returned.
   */
  data class TrainingPapersFromCategory(
    val data: List<Data1>?,
    val meta: Meta,
  )

  data class Data1(
    val _id: String,
    val learningId: Int?,
    val title: String,
    val status: Status?,
    val document: Document?,
    val year: Int?,
    val type: PastPaperType?,
    val isOfficial: Boolean,
    val html: String?,
    val okulusAssets: List<OkulusAsset1>?,
    val accessType: AccessType,
    val assetLinks: List<AssetLink>?,
    val relatedActivitiesData: List<RelatedActivitiesDatum>?,
  )

  data class Document(
    val okulusAsset: OkulusAsset?,
  )

  data class OkulusAsset(
    val _id: String,
    val mime: String?,
  )

  data class OkulusAsset1(
    val _id: String,
    val mime: String?,
    /**
     * Url of the S3 file
     */
    val s3swhUrl: String,
  )

  /**
   * Medias elements
   */
  data class AssetLink(
    val media: Media?,
  )

  /**
   * Medias elements
   */
  data class Media(
    val provider: String?,
    val url: String?,
  )

  /**
   * __typename is always present, but onQuiz is filled only when the activity is a Quiz, matching
   * the "... on Quiz" fragment.
   */
  data class RelatedActivitiesDatum(
    val __typename: String,
    val onQuiz: OnQuiz?,
  )

  data class OnQuiz(
    val _id: String,
    val title: String,
    val maximalScore: Int,
    val successScore: Int,
    val questionCount: Int,
    val accessType: AccessType?,
    val exerciseList: List<String>?,
    val status: Status?,
    val parentCategories: List<ParentCategory>?,
  )

  data class ParentCategory(
    val _id: String,
  )

  /**
   * If currentPage is 2 and totalPages is 5, pages 3 to 5 remain, each with up to 50 items,
   * because per_page is fixed at 50.
   */
  data class Meta(
    val currentPage: Int,
    val totalPages: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "378429b566ace11df2d09eb0cb96687d52ed289265264531834a45157ed64eca"

    /**
     * ${'$'} yields a literal dollar sign, since a bare "$" would begin a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query TrainingPapersQuery(${'$'}id: String!, ${'$'}isOfficial: Boolean!, ${'$'}page: Int!) { trainingPapersFromCategory(idOrPath: ${'$'}id, page: ${'$'}page, per_page: 50, isOfficial: ${'$'}isOfficial) { data { _id learningId title status document { okulusAsset { _id mime } } year type isOfficial html okulusAssets { _id mime s3swhUrl } accessType assetLinks { media { provider url } } relatedActivitiesData { __typename ... on Quiz { _id title maximalScore successScore questionCount accessType exerciseList status parentCategories { _id } } } } meta { currentPage totalPages } } }"

    const val OPERATION_NAME: String = "TrainingPapersQuery"
  }
}
