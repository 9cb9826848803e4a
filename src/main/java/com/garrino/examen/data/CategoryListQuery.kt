/*
 * Describes a GraphQL query that fetches one category by id or path, plus up to three nested
 * levels of child categories with their lessons and quizzes, and assets at the first level only.
 * Apollo gets the operation text, name and id from this object. It writes parentId through the
 * variables adapter and parses the JSON reply with the response adapter into the nested Data
 * classes. Each level has its own numbered class set because each level selects different fields.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.CategoryListQuery_ResponseAdapter
import com.garrino.examen.data.adapter.CategoryListQuery_VariablesAdapter
import com.garrino.examen.data.selections.CategoryListQuerySelections
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.Status

/**
 * Récupère la liste des catégories à partir de leur path.
 */
public data class CategoryListQuery(
  public val parentId: String,
) : Query<CategoryListQuery.Data> {
  /**
   * The query text binds $parentId to the idOrPath argument of category, so parentId may hold
   * either an id or a path.
   */
  public override fun document(): String = OPERATION_DOCUMENT

  /**
   * parentId is written as the only variable, and its JSON name must match $parentId in
   * OPERATION_DOCUMENT.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      CategoryListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the Data adapter so that the reply is read as a JSON object.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun adapter(): Adapter<Data> = CategoryListQuery_ResponseAdapter.Data.obj()

  /**
   * This selection tree mirrors OPERATION_DOCUMENT, so any field added to one must also be added
   * to the other.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Query.type
  ).selections(CategoryListQuerySelections.__root).build()

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  /**
   * category is nullable, so callers must handle a reply with no category for the given parentId.
   */
  public data class Data(
    /**
     * Récupère la catégorie à partir de son id ou de son chemin.
     */
    public val category: Category?,
  ) : Query.Data

  public data class Category(
    public val _id: String,
    public val title: String?,
    public val learningId: Int,
    public val childrensData: List<ChildrensDatum>?,
  )

  /**
   * First child level, which is the only level that selects slug and okulusAssets.
   */
  public data class ChildrensDatum(
    public val _id: String,
    public val slug: String,
    public val title: String?,
    public val status: Status,
    public val platformAvailability: PlatformAvailability,
    public val lessons: List<Lesson>?,
    public val quizzes: List<Quiz>?,
    public val okulusAssets: List<OkulusAsset>?,
    public val childrensData: List<ChildrensDatum1>?,
  )

  public data class PlatformAvailability(
    public val mobile: Availability,
  )

  public data class Lesson(
    public val _id: String,
    public val status: Status?,
  )

  public data class Quiz(
    public val _id: String,
    public val status: Status?,
  )

  public data class OkulusAsset(
    public val _id: String,
    public val mime: String?,
    public val s3swhUrl: String,
  )

  /**
   * Second child level, which selects the same fields as the first level except slug and
   * okulusAssets.
   */
  public data class ChildrensDatum1(
    public val _id: String,
    public val title: String?,
    public val status: Status,
    public val platformAvailability: PlatformAvailability1,
    public val lessons: List<Lesson1>?,
    public val quizzes: List<Quiz1>?,
    public val childrensData: List<ChildrensDatum2>?,
  )

  public data class PlatformAvailability1(
    public val mobile: Availability,
  )

  public data class Lesson1(
    public val _id: String,
    public val status: Status?,
  )

  public data class Quiz1(
    public val _id: String,
    public val status: Status?,
  )

  /**
   * Third child level, which has no childrensData field, so the tree read from the reply stops
   * here.
   */
  public data class ChildrensDatum2(
    public val _id: String,
    public val title: String?,
    public val status: Status,
    public val platformAvailability: PlatformAvailability2,
    public val lessons: List<Lesson2>?,
    public val quizzes: List<Quiz2>?,
  )

  public data class PlatformAvailability2(
    public val mobile: Availability,
  )

  public data class Lesson2(
    public val _id: String,
    public val status: Status?,
  )

  public data class Quiz2(
    public val _id: String,
    public val status: Status?,
  )

  public companion object {
    // Returned by id() to identify this operation.
    public const val OPERATION_ID: String =
        "156273cb047f7ef8d2cacca849539f190c3311a140f2d74a4bcf61684e4ad3ff"

    // status and platformAvailability.mobile are selected at every level, which matches the
    // non-null Status and Availability fields in the data classes.
    public val OPERATION_DOCUMENT: String
      get() = "query CategoryListQuery(\$parentId: String!) { category(idOrPath: \$parentId) { _id title learningId childrensData { _id slug title status platformAvailability { mobile } lessons { _id status } quizzes { _id status } okulusAssets { _id mime s3swhUrl } childrensData { _id title status platformAvailability { mobile } lessons { _id status } quizzes { _id status } childrensData { _id title status platformAvailability { mobile } lessons { _id status } quizzes { _id status } } } } } }"

    public const val OPERATION_NAME: String = "CategoryListQuery"
  }
}
