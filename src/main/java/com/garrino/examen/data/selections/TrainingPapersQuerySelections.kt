/*
 * Describes one page of training papers for a category: a list of paper records, plus a meta block
 * holding the current page and the total page count. The nested lists are built leaf first and
 * wired into their parents through selections(), ending in __root, the only public member. Each
 * paper reads scalar metadata, one document file, a list of asset files, media links and related
 * activities. Related activities may hold quizzes, which are resolved through a type condition.
 * The caller supplies id, isOfficial and page, while the page size is fixed in the root arguments.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.garrino.examen.data.type.AccessType
import com.garrino.examen.data.type.AssetLink
import com.garrino.examen.data.type.Category
import com.garrino.examen.data.type.CursorPaginatedResponseMeta
import com.garrino.examen.data.type.File
import com.garrino.examen.data.type.GraphQLBoolean
import com.garrino.examen.data.type.GraphQLInt
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.Media
import com.garrino.examen.data.type.PaginatedTrainingPapersOutput
import com.garrino.examen.data.type.PastPaper
import com.garrino.examen.data.type.PastPaperType
import com.garrino.examen.data.type.RelatedActivitiesData
import com.garrino.examen.data.type.Status

object TrainingPapersQuerySelections {
  /**
   * The document's single file reads only _id and mime, without the s3swhUrl that okulusAssets
   * below also selects. Within this query, a URL for a file is therefore available only from that
   * list.
   */
  private val okulusAsset: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mime",
      type = GraphQLString.type
    ).build()
  )

  private val document: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "okulusAsset",
      type = File.type
    ).selections(okulusAsset).build()
  )

  private val okulusAssets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "s3swhUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * provider and url are both nullable, and so is the media object wrapping them, so a link may
   * resolve to nothing.
   */
  private val media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "provider",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val assetLinks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "media",
      type = Media.type
    ).selections(media).build()
  )

  private val parentCategories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * These fields are read only when a related activity's __typename is Quiz. maximalScore,
   * successScore and questionCount are non-null ints, while accessType, status and the
   * exerciseList of strings can all be null.
   */
  private val onQuiz: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "maximalScore",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "successScore",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "questionCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "accessType",
      type = AccessType.type
    ).build(),
    CompiledField.Builder(
      name = "exerciseList",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = Status.type
    ).build(),
    CompiledField.Builder(
      name = "parentCategories",
      type = Category.type.list()
    ).selections(parentCategories).build()
  )

  /**
   * __typename is requested beside the fragment so each item's concrete type is known. An item of
   * any other type yields only its __typename, since no other fragment is declared.
   */
  private val relatedActivitiesData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Quiz",
      possibleTypes = listOf("Quiz")
    )
    .selections(onQuiz)
    .build()
  )

  /**
   * Only _id, title, isOfficial and accessType are non-null per paper. document is typed Media yet
   * nests a File. Every list here (okulusAssets, assetLinks, relatedActivitiesData) may be null or
   * hold nulls.
   */
  private val data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "learningId",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = Status.type
    ).build(),
    CompiledField.Builder(
      name = "document",
      type = Media.type
    ).selections(document).build(),
    CompiledField.Builder(
      name = "year",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = PastPaperType.type
    ).build(),
    CompiledField.Builder(
      name = "isOfficial",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "html",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "okulusAssets",
      type = File.type.list()
    ).selections(okulusAssets).build(),
    CompiledField.Builder(
      name = "accessType",
      type = AccessType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "assetLinks",
      type = AssetLink.type.list()
    ).selections(assetLinks).build(),
    CompiledField.Builder(
      name = "relatedActivitiesData",
      type = RelatedActivitiesData.type.list()
    ).selections(relatedActivitiesData).build()
  )

  /**
   * Both counts are non-null. For example, with currentPage 2 and totalPages 3, one more page of
   * up to 50 papers remains to be requested.
   */
  private val meta: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentPage",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalPages",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  private val trainingPapersFromCategory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "data",
      type = PastPaper.type.list()
    )
    .selections(data)
    .build(),
    CompiledField.Builder(
      name = "meta",
      type = CursorPaginatedResponseMeta.type.notNull()
    ).selections(meta).build()
  )

  /**
   * idOrPath is bound to the variable named id, and per_page is the literal 50, so every request
   * asks for 50 papers per page and paging moves only through the page variable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "trainingPapersFromCategory",
      type = PaginatedTrainingPapersOutput.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("idOrPath", CompiledVariable("id")).build(),
      CompiledArgument.Builder("isOfficial", CompiledVariable("isOfficial")).build(),
      CompiledArgument.Builder("page", CompiledVariable("page")).build(),
      CompiledArgument.Builder("per_page", 50).build()
    ))
    .selections(trainingPapersFromCategory)
    .build()
  )
}
