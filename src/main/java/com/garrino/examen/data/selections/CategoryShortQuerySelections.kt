/*
 * Describes the response shape of a shorter category lookup: a root field "category" with idOrPath
 * bound to the variable "categoryId", and two nested levels of children below it. Compared with
 * CategoryListQuerySelections, the root here carries lessons, quizzes and okulusAssets directly
 * and has no learningId, and no child level asks for slug or assets. The lists are built bottom-up
 * and declared before use, since the object's properties initialize in order and a later one would
 * still be null when read. Numbered suffixes keep apart copies of the same field set used at
 * different depths.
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
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.Lesson
import com.garrino.examen.data.type.Quiz
import com.garrino.examen.data.type.Status
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object CategoryShortQuerySelections {
  /**
   * Lessons and quizzes of the root category. Like every lesson and quiz list in this object, they
   * select an id and a nullable status.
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
   * Assets are selected only on the root category here, the reverse of the list query, where only
   * the first child level gets them.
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
   * Used by the first child level. platformAvailability is not requested on the root category at
   * all in this query.
   */
  private val __platformAvailability: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "mobile",
          type = Availability.type.notNull()
          ).build()
  )

  /**
   * Copies used by the first child level (__childrensData).
   */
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
   * Copies used by the second child level (__childrensData1).
   */
  private val __platformAvailability1: List<CompiledSelection> = listOf(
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
   * Deepest level. Without a childrensData field the tree ends here, so grandchildren of the root
   * category come back without their own children: root → child → grandchild, three category
   * levels in total.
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
          ).selections(__lessons2).build(),
    CompiledField.Builder(
          name = "quizzes",
          type = Quiz.type.list()
          ).selections(__quizzes2).build()
  )

  /**
   * First child level. status and platformAvailability are notNull here while title stays
   * nullable, and childrensData links one level further down to __childrensData1.
   */
  private val __childrensData: List<CompiledSelection> = listOf(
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
          ).selections(__platformAvailability).build(),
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
          ).selections(__childrensData1).build()
  )

  /**
   * Root category fields. Unlike the child levels, it selects no status or platformAvailability.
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
          ).selections(__childrensData).build()
  )

  /**
   * Public entry point. "categoryId" names an operation variable, so the id or path is supplied
   * when the query runs rather than fixed here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "category",
          type = Category.type
          ).arguments(listOf(
      CompiledArgument.Builder(
        name = "idOrPath",
        value = CompiledVariable("categoryId")
      ).build()
    )).selections(__category).build()
  )
}
