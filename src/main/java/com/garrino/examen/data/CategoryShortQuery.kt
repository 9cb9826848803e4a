/*
 * Defines a GraphQL query that fetches one category by id or path, along with its lessons,
 * quizzes, assets and two levels of child categories with their status and mobile availability.
 * The single variable, categoryId, is written by serializeVariables through the variables adapter.
 * adapter() parses the response into Data, and rootField ties the selection set to the schema's
 * Query type. The nested data classes mirror the shape of the selection at each depth.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.CategoryShortQuery_ResponseAdapter
import com.garrino.examen.data.adapter.CategoryShortQuery_VariablesAdapter
import com.garrino.examen.data.selections.CategoryShortQuerySelections
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.Status
import java.io.IOException

/**
 * categoryId becomes the non-null $categoryId variable, passed as the idOrPath argument of
 * category.
 */
data class CategoryShortQuery (
  val categoryId: String
) : Query<CategoryShortQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Any IOException raised by the writer while the variables adapter writes categoryId propagates
   * to the caller.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CategoryShortQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() makes the Data adapter read a JSON object; category is null when the server returns no
   * category.
   */
  override fun adapter(): Adapter<Data> =
      CategoryShortQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema Query, with selections that describe
   * the same fields as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Query.type
  ).selections(CategoryShortQuerySelections.__root).build()

  data class Data(
    val category: Category?
  ) : Query.Data

  data class Category(
    val _id: String,
    val title: String?,
    val lessons: List<Lesson>?,
    val quizzes: List<Quiz>?,
    val okulusAssets: List<OkulusAsset>?,
    val childrensData: List<ChildrensDatum>?
  )

  data class Lesson(
    val _id: String,
    val status: Status?
  )

  data class Quiz(
    val _id: String,
    val status: Status?
  )

  data class OkulusAsset(
    val _id: String,
    val mime: String?,
    val s3swhUrl: String
  )

  /**
   * First child level; here status and platformAvailability are non-null, and childrensData nests
   * one level deeper.
   */
  data class ChildrensDatum(
    val _id: String,
    val title: String?,
    val status: Status,
    val platformAvailability: PlatformAvailability,
    val lessons: List<Lesson1>?,
    val quizzes: List<Quiz1>?,
    val childrensData: List<ChildrensDatum1>?
  )

  data class PlatformAvailability(
    val mobile: Availability
  )

  data class Lesson1(
    val _id: String,
    val status: Status?
  )

  data class Quiz1(
    val _id: String,
    val status: Status?
  )

  /**
   * The second child level has no childrensData field, so the tree stops here, matching the
   * document.
   */
  data class ChildrensDatum1(
    val _id: String,
    val title: String?,
    val status: Status,
    val platformAvailability: PlatformAvailability1,
    val lessons: List<Lesson2>?,
    val quizzes: List<Quiz2>?
  )

  data class PlatformAvailability1(
    val mobile: Availability
  )

  data class Lesson2(
    val _id: String,
    val status: Status?
  )

  data class Quiz2(
    val _id: String,
    val status: Status?
  )

  companion object {
    const val OPERATION_ID: String =
        "0a0559682e376328f8f7103572d277b22fb49d29d7b49cd1b6c599b3c9c3c8c0"

    /**
     * Dollar signs are escaped so Kotlin keeps $categoryId literal instead of interpolating it.
     */
    val OPERATION_DOCUMENT: String
      get() = "query CategoryShortQuery(\$categoryId: String!) { category(idOrPath: \$categoryId) { _id title lessons { _id status } quizzes { _id status } okulusAssets { _id mime s3swhUrl } childrensData { _id title status platformAvailability { mobile } lessons { _id status } quizzes { _id status } childrensData { _id title status platformAvailability { mobile } lessons { _id status } quizzes { _id status } } } } }"

    const val OPERATION_NAME: String = "CategoryShortQuery"
  }
}
