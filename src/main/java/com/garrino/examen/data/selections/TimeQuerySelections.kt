/*
 * Selects the same timev2 field three times with different input objects and reads one non-null
 * integer duration from each. The aliases quizTime, lessonTime and totalTime give each copy its
 * own response key. Without them, the three fields would share the key timev2 with conflicting
 * arguments, which GraphQL rejects. All three inputs take the userId, app and timescale variables.
 */
package com.garrino.examen.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.garrino.examen.data.type.GraphQLInt
import com.garrino.examen.data.type.Time

object TimeQuerySelections {
  /**
   * There are three identical one-field lists, one for each alias.
   */
  private val quizTimeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  private val lessonTimeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  private val totalTimeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * The first two inputs fix learningType to the literal strings Quiz and Lesson inside the input
   * map. totalTime leaves the key out of its map entirely rather than sending null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "timev2",
      type = Time.type
    )
    .alias("quizTime")
    .arguments(listOf(
      CompiledArgument.Builder("input", mapOf<String, Any?>(
            "userID" to CompiledVariable("userId"),
            "learningProduct" to CompiledVariable("app"),
            "timescale" to CompiledVariable("timescale"),
            "learningType" to "Quiz"
      )).build()
    ))
    .selections(quizTimeSelections)
    .build(),
    CompiledField.Builder(
      name = "timev2",
      type = Time.type
    )
    .alias("lessonTime")
    .arguments(listOf(
      CompiledArgument.Builder("input", mapOf<String, Any?>(
            "userID" to CompiledVariable("userId"),
            "learningProduct" to CompiledVariable("app"),
            "timescale" to CompiledVariable("timescale"),
            "learningType" to "Lesson"
      )).build()
    ))
    .selections(lessonTimeSelections)
    .build(),
    CompiledField.Builder(
      name = "timev2",
      type = Time.type
    )
    .alias("totalTime")
    .arguments(listOf(
      CompiledArgument.Builder("input", mapOf<String, Any?>(
            "userID" to CompiledVariable("userId"),
            "learningProduct" to CompiledVariable("app"),
            "timescale" to CompiledVariable("timescale")
      )).build()
    ))
    .selections(totalTimeSelections)
    .build()
  )
}
