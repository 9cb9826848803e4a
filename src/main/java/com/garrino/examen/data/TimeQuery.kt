/*
 * Describes one GraphQL query that reads three durations for a user and app in a single request.
 * The same timev2 field is asked for three times, under the aliases quizTime, lessonTime and
 * totalTime, all with the same userID, learningProduct and timescale. The first two filter by
 * learningType Quiz and Lesson, and the third sets no learningType. The reply is decoded through
 * adapter() into Data, with one nullable object per alias.
 */
package com.garrino.examen.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.adapter.TimeQuery_ResponseAdapter
import com.garrino.examen.data.adapter.TimeQuery_VariablesAdapter
import com.garrino.examen.data.selections.TimeQuerySelections
import com.garrino.examen.data.type.Timescale
import java.io.IOException

/**
 * timescale has a default but sits between two required parameters, so a caller that skips it must
 * pass app by name, for example TimeQuery("u1", app = "a").
 */
data class TimeQuery(
  val userId: String,
  val timescale: Optional<Timescale?> = Optional.absent(),
  val app: String
) : Query<TimeQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = TimeQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = TimeQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.garrino.examen.data.type.Query.type
  ).selections(TimeQuerySelections.__root).build()

  data class Data(
    val quizTime: QuizTime?,
    val lessonTime: LessonTime?,
    val totalTime: TotalTime?
  ) : Query.Data

  data class QuizTime(
    val duration: Int
  )

  data class LessonTime(
    val duration: Int
  )

  /**
   * Each duration is non-null, but the object holding it may still be null in Data.
   */
  data class TotalTime(
    val duration: Int
  )

  companion object {
    const val OPERATION_ID: String =
        "b758de47dd86e856aa4d5d1eb0637b2b9c72f761f4c3d27d7fd53293c56b48e4"

    val OPERATION_DOCUMENT: String
      get() = "query TimeQuery(${'$'}userId: String!, ${'$'}timescale: Timescale, ${'$'}app: String!) { quizTime: timev2(input: { userID: ${'$'}userId learningProduct: ${'$'}app timescale: ${'$'}timescale learningType: Quiz } ) { duration } lessonTime: timev2(input: { userID: ${'$'}userId learningProduct: ${'$'}app timescale: ${'$'}timescale learningType: Lesson } ) { duration } totalTime: timev2(input: { userID: ${'$'}userId learningProduct: ${'$'}app timescale: ${'$'}timescale } ) { duration } }"

    const val OPERATION_NAME: String = "TimeQuery"
  }
}
