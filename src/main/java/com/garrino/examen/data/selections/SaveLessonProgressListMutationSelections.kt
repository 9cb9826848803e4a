/*
 * Describes the bulk lesson-progress mutation. A single lessonProgressPostBulk field takes the
 * data variable and returns a list of saved progress entries, each read through
 * __lessonProgressPostBulk.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.garrino.examen.data.type.BookmarkSection
import com.garrino.examen.data.type.BookmarkStatus
import com.garrino.examen.data.type.GraphQLInt
import com.garrino.examen.data.type.GraphQLString
import com.garrino.examen.data.type.LessonProgress

/**
 * Generated GraphQL response compiled field selection objects
 */
public object SaveLessonProgressListMutationSelections {
  /**
   * id is a non-null Int and status is non-null, while gutenberg_uuid and section may be null.
   */
  private val __lessonProgressPostBulk: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("gutenberg_uuid", GraphQLString.type).build(),
    CompiledField.Builder("status", BookmarkStatus.type.notNull()).build(),
    CompiledField.Builder("section", BookmarkSection.type).build(),
  )

  /**
   * data is passed whole from the operation variable, so its shape is fixed by the operation's
   * variable definition, not here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("lessonProgressPostBulk", LessonProgress.type.list()).arguments(listOf(
        CompiledArgument.Builder("data", CompiledVariable("data")).build()
      )).selections(__lessonProgressPostBulk).build(),
  )
}
