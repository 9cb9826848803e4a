/*
 * Describes one paged GraphQL request for flashcards of a given type, and the typed shape of its
 * reply, for the Apollo runtime. The client takes the operation text, name and id from the
 * companion object. It writes the two variables through the variables adapter and parses the reply
 * into Data with the response adapter. Each card carries common fields plus one nullable member
 * for each concrete card type named in the query's inline fragments.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.adapter.GetFlashcardListQuery_ResponseAdapter
import com.garrino.examen.data.adapter.GetFlashcardListQuery_VariablesAdapter
import com.garrino.examen.data.selections.GetFlashcardListQuerySelections
import com.garrino.examen.data.type.BookmarkProduct
import com.garrino.examen.data.type.FlashcardType
import com.apollographql.apollo3.api.obj

/**
 * The two constructor values are the only variables sent. Because this is a data class, two
 * queries with equal type and page compare equal.
 */
data class GetFlashcardListQuery(
  val flashcardType: FlashcardType,
  val page: Int,
) : Query<GetFlashcardListQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated variables adapter, which writes flashcardType and page as JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetFlashcardListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetFlashcardListQuery_ResponseAdapter.Data.obj()

  /**
   * The backticked full name points at the schema's Query type rather than the imported Query
   * interface.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type=`com`.garrino.examen.data.type.Query.type
  )
      .selections(GetFlashcardListQuerySelections.__root)
      .build()

  data class Data(
    val flashcardsV2: FlashcardsV2?,
  ) : Query.Data

  data class FlashcardsV2(
    val `data`: List<Data1>?,
    val meta: Meta,
  )

  /**
   * Under GraphQL inline-fragment rules, an on* member is filled only when __typename names that
   * type. For example, a BacPhilosophyQuoteFlashcard item can have only
   * onBacPhilosophyQuoteFlashcard non-null.
   */
  data class Data1(
    val __typename: String,
    val _id: String,
    val flashcardType: FlashcardType,
    val bookmark: List<Bookmark>?,
    val onBacFrenchStylisticDeviceFlashcard: OnBacFrenchStylisticDeviceFlashcard?,
    val onBacHistoryLandmarkFlashcard: OnBacHistoryLandmarkFlashcard?,
    val onBacPhilosophyQuoteFlashcard: OnBacPhilosophyQuoteFlashcard?,
    val onBrevetChemistryMoleculeFlashcard: OnBrevetChemistryMoleculeFlashcard?,
    val onBrevetFrenchStylisticDeviceFlashcard: OnBrevetFrenchStylisticDeviceFlashcard?,
    val onBrevetHistoryLandmarkFlashcard: OnBrevetHistoryLandmarkFlashcard?,
  )

  data class Bookmark(
    val product: BookmarkProduct?,
    val assimilated_count: Int?,
  )

  data class OnBacFrenchStylisticDeviceFlashcard(
    val content: Content?,
  )

  /**
   * Content and Content4 have the same fields but stay separate classes, one for each fragment.
   */
  data class Content(
    val definition: String?,
    val example: String?,
    val stylisticDevice: String?,
  )

  data class OnBacHistoryLandmarkFlashcard(
    val content: Content1?,
  )

  data class Content1(
    val landmark: String?,
    val date: String?,
  )

  data class OnBacPhilosophyQuoteFlashcard(
    val content: Content2?,
  )

  data class Content2(
    val quote: String?,
    val author: String?,
  )

  data class OnBrevetChemistryMoleculeFlashcard(
    val content: Content3?,
  )

  data class Content3(
    val name: String?,
    val formula: String?,
    val composition: String?,
    val model: Model?,
  )

  data class Model(
    val mime: String?,
    val s3swhUrl: String,
  )

  data class OnBrevetFrenchStylisticDeviceFlashcard(
    val content: Content4?,
  )

  data class Content4(
    val definition: String?,
    val example: String?,
    val stylisticDevice: String?,
  )

  data class OnBrevetHistoryLandmarkFlashcard(
    val content: Content5?,
  )

  data class Content5(
    val landmark: String?,
    val date: String?,
  )

  /**
   * Both counters are non-null. With currentPage 2 and totalPages 3, one more request with page 3
   * remains.
   */
  data class Meta(
    val currentPage: Int,
    val totalPages: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "05c95109a96e9e290d23b90471cc17a885f227ed719d2eb22c2490a4525c1831"

    // Each $ is written as ${'$'} so Kotlin does not read it as a string template. per_page is
    // fixed at 30 in the text, so a page holds at most 30 cards.
    val OPERATION_DOCUMENT: String
      get() =
          "query GetFlashcardListQuery(${'$'}flashcardType: FlashcardType!, ${'$'}page: Int!) { flashcardsV2(flashcardType: ${'$'}flashcardType, page: ${'$'}page, per_page: 30) { data { __typename _id flashcardType bookmark { product assimilated_count } ... on BacFrenchStylisticDeviceFlashcard { content { definition example stylisticDevice } } ... on BacHistoryLandmarkFlashcard { content { landmark date } } ... on BacPhilosophyQuoteFlashcard { content { quote author } } ... on BrevetChemistryMoleculeFlashcard { content { name formula composition model { mime s3swhUrl } } } ... on BrevetFrenchStylisticDeviceFlashcard { content { definition example stylisticDevice } } ... on BrevetHistoryLandmarkFlashcard { content { landmark date } } } meta { currentPage totalPages } } }"

    const val OPERATION_NAME: String = "GetFlashcardListQuery"
  }
}
