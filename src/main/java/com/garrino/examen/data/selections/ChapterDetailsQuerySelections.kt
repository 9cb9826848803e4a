/*
 * Describes, as a tree of Apollo CompiledSelection lists, which fields the chapter-details query
 * reads under its root category field. The tree covers the category's lessons and quizzes, plus
 * its childrensData entries, each with their own platform availability, lessons and quizzes. Only
 * __root is public. Every private list is a selection set that one parent field attaches through
 * selections(...), so the tree is assembled from the leaf lists up to __root. Each field records
 * its response name and GraphQL type. notNull() marks a non-nullable type, and list() wraps a type
 * in a list that stays nullable unless notNull() is added.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.garrino.examen.data.type.AccessType
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.Category
import com.garrino.examen.data.type.CategoryPlatformAvailability
import com.garrino.examen.data.type.GraphQLInt
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.Lesson
import com.garrino.examen.data.type.Quiz
import com.garrino.examen.data.type.Status
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object ChapterDetailsQuerySelections {
  /**
   * Object properties are initialized top to bottom, so each selection list is declared above
   * every list that passes it to selections(...); keep that order when moving or adding lists.
   */
  private val __lessons: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "estimatedTime",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "accessType",
      type = AccessType.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = Status.type
    ).build()
  )

  /**
   * _id, title, maximalScore, successScore and questionCount are non-null. accessType and status
   * are nullable, and exerciseList is a nullable list of nullable strings.
   */
  private val __quizzes: List<CompiledSelection> = listOf(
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
    ).build()
  )

  /**
   * Selects only mobile, which is non-null; the platformAvailability field that uses this list is
   * itself non-null.
   */
  private val __platformAvailability: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mobile",
      type = Availability.type.notNull()
    ).build()
  )

  /**
   * Has the same fields as __lessons but sits under childrensData instead of the top category.
   * Each tree position owns its own list, so changing the lesson fields for both levels means
   * editing both lists.
   */
  private val __lessons1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "estimatedTime",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "accessType",
      type = AccessType.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = Status.type
    ).build()
  )

  /**
   * Duplicates __quizzes for quizzes nested under childrensData; the two lists must be edited
   * separately to keep both levels in step.
   */
  private val __quizzes1: List<CompiledSelection> = listOf(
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
    ).build()
  )

  /**
   * Contains no childrensData field of its own, so the selection stops one level below the
   * requested category. Here status is non-null, while lessons and quizzes keep a nullable status.
   * platformAvailability is selected only at this level.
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
    ).selections(__quizzes1).build()
  )

  /**
   * The top-level category selects neither status nor platformAvailability. Its title is nullable
   * while _id is not, and its lessons, quizzes and childrensData are nullable lists.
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
      name = "childrensData",
      type = Category.type.list()
    ).selections(__childrensData).build()
  )

  /**
   * The category argument is named idOrPath, but its value comes from the operation variable named
   * categoryId. For example, variables {categoryId: v} send category(idOrPath: v), so renaming
   * either name alone breaks the binding. The returned category may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "category",
      type = Category.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "idOrPath",
        value = CompiledVariable("categoryId")
      ).build())).selections(__category).build()
  )
}
