/*
 * Describes a GraphQL query that fetches one category by id or path, with its lessons, its quizzes
 * and its child categories, and each child brings its own lessons, quizzes, status and mobile
 * availability. The Apollo runtime gets the operation text, name and identifier from this object.
 * It writes the single categoryId variable through the variables adapter and parses the response
 * into the nested Data classes through the response adapter. rootField links the selection tree to
 * the schema's Query type.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.adapter.ChapterDetailsQuery_ResponseAdapter
import com.garrino.examen.data.adapter.ChapterDetailsQuery_VariablesAdapter
import com.garrino.examen.data.selections.ChapterDetailsQuerySelections
import com.garrino.examen.data.type.AccessType
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.Status
import com.apollographql.apollo3.api.obj

data class ChapterDetailsQuery(
  val categoryId: String,
) : Query<ChapterDetailsQuery.Data> {
  /**
   * Returns a fixed identifier string for the operation document instead of the document text
   * itself.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes categoryId as the $categoryId variable, which the document declares String!, matching
    // the non-null Kotlin type.
    ChapterDetailsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = ChapterDetailsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.garrino.examen.data.type.Query.type
      ).selections(ChapterDetailsQuerySelections.__root).build()

  companion object {
    const val OPERATION_ID: String =
        "56a8c68a92bf33a474ff0284ba35e226b251e31e349f0b47edef6eafaa7376d5"

    // The ${'$'} escapes produce a literal dollar sign, since a bare $ would start a Kotlin string
    // template; categoryId feeds the idOrPath argument.
    val OPERATION_DOCUMENT: String
      get() = "query ChapterDetailsQuery(${'$'}categoryId: String!) { category(idOrPath: ${'$'}categoryId) { _id title lessons { _id title estimatedTime accessType status } quizzes { _id title maximalScore successScore questionCount accessType exerciseList status } childrensData { _id title status platformAvailability { mobile } lessons { _id title estimatedTime accessType status } quizzes { _id title maximalScore successScore questionCount accessType exerciseList status } } } }"

    const val OPERATION_NAME: String = "ChapterDetailsQuery"
  }

  /**
   * category is nullable, so callers must handle a response without a category.
   */
  data class Data(
    val category: Category?,
  ) : Query.Data

  data class Category(
    val _id: String,
    val title: String?,
    val lessons: List<Lesson>?,
    val quizzes: List<Quiz>?,
    val childrensData: List<ChildrensDatum>?,
  )

  data class Lesson(
    val _id: String,
    val title: String,
    val estimatedTime: Int?,
    val accessType: AccessType?,
    val status: Status?,
  )

  data class Quiz(
    val _id: String,
    val title: String,
    val maximalScore: Int,
    val successScore: Int,
    val questionCount: Int,
    val accessType: AccessType?,
    val exerciseList: List<String>?,
    val status: Status?,
  )

  /**
   * Unlike Category, status and platformAvailability are non-null here; Lesson1 and Quiz1 repeat
   * the Lesson and Quiz fields as separate types for this nested selection.
   */
  data class ChildrensDatum(
    val _id: String,
    val title: String?,
    val status: Status,
    val platformAvailability: PlatformAvailability,
    val lessons: List<Lesson1>?,
    val quizzes: List<Quiz1>?,
  )

  data class PlatformAvailability(
    val mobile: Availability,
  )

  data class Lesson1(
    val _id: String,
    val title: String,
    val estimatedTime: Int?,
    val accessType: AccessType?,
    val status: Status?,
  )

  data class Quiz1(
    val _id: String,
    val title: String,
    val maximalScore: Int,
    val successScore: Int,
    val questionCount: Int,
    val accessType: AccessType?,
    val exerciseList: List<String>?,
    val status: Status?,
  )
}
