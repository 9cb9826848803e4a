/*
 * Describes the response shape of a category lookup as a tree of field selections. The tree has
 * one root field "category", whose idOrPath argument is filled at run time from the operation
 * variable "parentId", followed by the category's own fields and three nested levels of children.
 * Each private list is the sub-selection of one object field, and a parent attaches it through
 * selections(...), so the tree is assembled bottom-up. Object properties initialize top to bottom,
 * so every list sits above the list that uses it; a reference to a list declared further down
 * would still be null when read.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.Category
import com.garrino.examen.data.type.CategoryPlatformAvailability
import com.garrino.examen.data.type.File
import com.garrino.examen.data.type.GraphQLInt
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.Lesson
import com.garrino.examen.data.type.Quiz
import com.garrino.examen.data.type.Status
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object CategoryListQuerySelections {
  /**
   * Sub-selection for platformAvailability at the first child level. mobile is marked notNull, so
   * this shape declares it always present.
   */
  private val __platformAvailability: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "mobile",
          type = Availability.type.notNull()
          ).build()
  )

  /**
   * Lesson and quiz entries select only an id and a nullable status. The same two fields repeat in
   * __quizzes and in the numbered copies, one copy per nesting depth.
   */
  private val __lessons: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "_id",
          type = GraphQLString.type.notNull()
          ).build(),
    CompiledField.Builder(
          name = "status",
          type = Status.type
          ).build()
  )

  private val __quizzes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "_id",
          type = GraphQLString.type.notNull()
          ).build(),
    CompiledField.Builder(
          name = "status",
          type = Status.type
          ).build()
  )

  /**
   * File entries for okulusAssets. Only the first child level requests them, so the root category
   * and the deeper children carry no assets in this query.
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
   * Suffix 1 marks the second child level. These three lists hold the same fields as their
   * unsuffixed twins but hang under __childrensData1 instead of __childrensData.
   */
  private val __platformAvailability1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "mobile",
          type = Availability.type.notNull()
          ).build()
  )

  private val __lessons1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "_id",
          type = GraphQLString.type.notNull()
          ).build(),
    CompiledField.Builder(
          name = "status",
          type = Status.type
          ).build()
  )

  private val __quizzes1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "_id",
          type = GraphQLString.type.notNull()
          ).build(),
    CompiledField.Builder(
          name = "status",
          type = Status.type
          ).build()
  )

  /**
   * Suffix 2 marks the third and deepest child level, used only by __childrensData2.
   */
  private val __platformAvailability2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "mobile",
          type = Availability.type.notNull()
          ).build()
  )

  private val __lessons2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "_id",
          type = GraphQLString.type.notNull()
          ).build(),
    CompiledField.Builder(
          name = "status",
          type = Status.type
          ).build()
  )

  private val __quizzes2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "_id",
          type = GraphQLString.type.notNull()
          ).build(),
    CompiledField.Builder(
          name = "status",
          type = Status.type
          ).build()
  )

  /**
   * Deepest child level. It has no childrensData field, so the tree stops here, and a category
   * three levels below the root comes back without its own children.
   */
  private val __childrensData2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "_id",
          type = GraphQLString.type.notNull()
          ).build(),
    CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
          ).build(),
    CompiledField.Builder(
          name = "status",
          type = Status.type.notNull()
          ).build(),
    CompiledField.Builder(
          name = "platformAvailability",
          type = CategoryPlatformAvailability.type.notNull()
          ).selections(__platformAvailability2).build(),
    CompiledField.Builder(
          name = "lessons",
          type = Lesson.type.list()
          ).selections(__lessons2).build(),
    CompiledField.Builder(
          name = "quizzes",
          type = Quiz.type.list()
          ).selections(__quizzes2).build()
  )

  /**
   * Second child level, with the same fields as the deepest one plus childrensData, which links
   * down to __childrensData2.
   */
  private val __childrensData1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "_id",
          type = GraphQLString.type.notNull()
          ).build(),
    CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
          ).build(),
    CompiledField.Builder(
          name = "status",
          type = Status.type.notNull()
          ).build(),
    CompiledField.Builder(
          name = "platformAvailability",
          type = CategoryPlatformAvailability.type.notNull()
          ).selections(__platformAvailability1).build(),
    CompiledField.Builder(
          name = "lessons",
          type = Lesson.type.list()
          ).selections(__lessons1).build(),
    CompiledField.Builder(
          name = "quizzes",
          type = Quiz.type.list()
          ).selections(__quizzes1).build(),
    CompiledField.Builder(
          name = "childrensData",
          type = Category.type.list()
          ).selections(__childrensData2).build()
  )

  /**
   * First child level and the widest one. Beyond the shared fields it adds slug (notNull) and
   * okulusAssets. Traced from the top: root category → child (with slug and assets) → grandchild →
   * great-grandchild, four category levels in all.
   */
  private val __childrensData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "_id",
          type = GraphQLString.type.notNull()
          ).build(),
    CompiledField.Builder(
          name = "slug",
          type = GraphQLString.type.notNull()
          ).build(),
    CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
          ).build(),
    CompiledField.Builder(
          name = "status",
          type = Status.type.notNull()
          ).build(),
    CompiledField.Builder(
          name = "platformAvailability",
          type = CategoryPlatformAvailability.type.notNull()
          ).selections(__platformAvailability).build(),
    CompiledField.Builder(
          name = "lessons",
          type = Lesson.type.list()
          ).selections(__lessons).build(),
    CompiledField.Builder(
          name = "quizzes",
          type = Quiz.type.list()
          ).selections(__quizzes).build(),
    CompiledField.Builder(
          name = "okulusAssets",
          type = File.type.list()
          ).selections(__okulusAssets).build(),
    CompiledField.Builder(
          name = "childrensData",
          type = Category.type.list()
          ).selections(__childrensData1).build()
  )

  /**
   * Fields of the root category itself. learningId is the only Int in the tree and is notNull, and
   * childrensData starts the three-level descent through __childrensData.
   */
  private val __category: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "_id",
          type = GraphQLString.type.notNull()
          ).build(),
    CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
          ).build(),
    CompiledField.Builder(
          name = "learningId",
          type = GraphQLInt.type.notNull()
          ).build(),
    CompiledField.Builder(
          name = "childrensData",
          type = Category.type.list()
          ).selections(__childrensData).build()
  )

  /**
   * The only public member and the entry point of the tree. The argument value is a
   * CompiledVariable, so "parentId" names a variable of the operation rather than a literal, and
   * the actual id or path is bound when the query runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "category",
          type = Category.type
          ).arguments(listOf(
      CompiledArgument.Builder(
        name = "idOrPath",
        value = CompiledVariable("parentId")
      ).build()
    )).selections(__category).build()
  )
}
