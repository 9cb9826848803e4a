package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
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

/**
 * Compiled selection tree for the chapter details query, used by the Apollo runtime to read and
 * normalize the response. Each list mirrors one selection set, and a field's position and name
 * must match what the operation requests.
 */
public object ChapterDetailsQuerySelections {
  private val __lessons: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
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
   * The score fields and questionCount are non-null Ints, so a quiz missing any of them fails to
   * parse. exerciseList is a nullable list of nullable strings.
   */
  private val __quizzes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "maximalScore",
      type = CompiledGraphQL.`_notNull`(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "successScore",
      type = CompiledGraphQL.`_notNull`(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "questionCount",
      type = CompiledGraphQL.`_notNull`(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "accessType",
      type = AccessType.type
    ).build(),
    CompiledField.Builder(
      name = "exerciseList",
      type = CompiledGraphQL.`_list`(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = Status.type
    ).build()
  )

  /**
   * Only the mobile availability is requested, and it is non-null, so a child category without it
   * fails parsing.
   */
  private val __platformAvailability: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mobile",
      type = CompiledGraphQL.`_notNull`(Availability.type)
    ).build()
  )

  /**
   * Same fields as __lessons, kept as a separate list because it belongs to the lessons selection
   * nested under childrensData rather than under the top-level category.
   */
  private val __lessons1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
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
   * Duplicate of __quizzes for the quizzes nested under childrensData. Changing one list does not
   * change the other, so edits to the quiz fields must be made in both.
   */
  private val __quizzes1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "maximalScore",
      type = CompiledGraphQL.`_notNull`(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "successScore",
      type = CompiledGraphQL.`_notNull`(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "questionCount",
      type = CompiledGraphQL.`_notNull`(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "accessType",
      type = AccessType.type
    ).build(),
    CompiledField.Builder(
      name = "exerciseList",
      type = CompiledGraphQL.`_list`(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = Status.type
    ).build()
  )

  /**
   * Selections for each child category. Here title is nullable, but status and
   * platformAvailability are non-null, so a child arriving without either fails parsing instead of
   * yielding null.
   */
  private val __childrensData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = CompiledGraphQL.`_notNull`(Status.type)
    ).build(),
    CompiledField.Builder(
      name = "platformAvailability",
      type = CompiledGraphQL.`_notNull`(CategoryPlatformAvailability.type)
    ).selections(__platformAvailability).build(),
    CompiledField.Builder(
      name = "lessons",
      type = CompiledGraphQL.`_list`(Lesson.type)
    ).selections(__lessons1).build(),
    CompiledField.Builder(
      name = "quizzes",
      type = CompiledGraphQL.`_list`(Quiz.type)
    ).selections(__quizzes1).build()
  )

  /**
   * The category itself has a nullable title and nullable lists of lessons, quizzes and children.
   * Each list may be absent, and may also hold null entries.
   */
  private val __category: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = CompiledGraphQL.`_notNull`(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lessons",
      type = CompiledGraphQL.`_list`(Lesson.type)
    ).selections(__lessons).build(),
    CompiledField.Builder(
      name = "quizzes",
      type = CompiledGraphQL.`_list`(Quiz.type)
    ).selections(__quizzes).build(),
    CompiledField.Builder(
      name = "childrensData",
      type = CompiledGraphQL.`_list`(Category.type)
    ).selections(__childrensData).build()
  )

  /**
   * Root field category takes its idOrPath argument from the operation variable categoryId. The
   * category result is nullable, so an unknown id yields null rather than an error.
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
