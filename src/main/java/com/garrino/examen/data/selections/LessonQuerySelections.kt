/*
 * Describes, as an Apollo compiled selection tree, the fields the lesson query asks for: one
 * lesson looked up by the lessonId variable, with its text, access type, attached files, linked
 * media and related activities. The public __root list is the entry point. Each private list is
 * the selection set of one nested object field and is attached to its parent field with
 * selections(). The object's properties initialize top to bottom, so each child list sits above
 * the list that uses it; moving one below its user would hand the builder an uninitialized value.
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
import com.garrino.examen.data.type.File
import com.garrino.examen.data.type.GraphQLInt
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.Lesson
import com.garrino.examen.data.type.Media
import com.garrino.examen.data.type.RelatedActivitiesData
import com.garrino.examen.data.type.Status

object LessonQuerySelections {
  /**
   * Selection set for every File in the lesson's okulusAssets list: _id and s3swhUrl are declared
   * non-null, while mime may be missing.
   */
  private val __okulusAssets: List<CompiledSelection> = listOf(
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
   * Sub-selection of the optional Media object inside an asset link; provider and url are both
   * nullable, so a link can arrive with either one absent.
   */
  private val __media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "provider",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * An asset link contributes only its media object, whose fields come from __media declared just
   * above.
   */
  private val __assetLinks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "media",
      type = Media.type
    ).selections(__media).build()
  )

  /**
   * Only the _id of each parent category is selected here, far less than the quiz query takes for
   * the same field.
   */
  private val __parentCategories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Fields read only when a related activity is a Quiz: non-null _id, title and the two integer
   * scores, plus nullable status and access type. exerciseList is a list of plain strings, so it
   * needs no sub-selection. parentCategories pulls in __parentCategories.
   */
  private val __onQuiz: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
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
      name = "parentCategories",
      type = Category.type.list()
    ).selections(__parentCategories).build()
  )

  /**
   * Each related activity always yields __typename, and the Quiz fragment's fields apply only when
   * that name matches its possibleTypes. An item of any other type therefore carries just its type
   * name. The typename field is what picks the fragment, so removing it would leave the fragment
   * unresolvable.
   */
  private val __relatedActivitiesData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Quiz",
      possibleTypes = listOf(
        "Quiz"
      )
    ).selections(__onQuiz).build()
  )

  private val __lesson: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "html",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "accessType",
      type = AccessType.type
    ).build(),
    CompiledField.Builder(
      name = "okulusAssets",
      type = File.type.list()
    ).selections(__okulusAssets).build(),
    CompiledField.Builder(
      name = "assetLinks",
      type = AssetLink.type.list()
    ).selections(__assetLinks).build(),
    CompiledField.Builder(
      name = "relatedActivitiesData",
      type = RelatedActivitiesData.type.list()
    ).selections(__relatedActivitiesData).build()
  )

  /**
   * Single root field: lesson, whose id argument is bound to the operation variable lessonId
   * rather than a fixed value. Its result is nullable (no notNull), so a missing lesson yields
   * null instead of an error.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lesson",
      type = Lesson.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("lessonId")
      ).build()
    )).selections(__lesson).build()
  )
}
