/*
 * Converts the JSON of a TimeQuery response into TimeQuery.Data and back, with one adapter object
 * per JSON object. Data reads the three top-level fields and hands each nested object to the
 * QuizTime, LessonTime or TotalTime adapter. Each of those is wrapped with obj() for the nested
 * object and with nullable() so that a JSON null becomes a Kotlin null. The three nested adapters
 * differ only in result type, and each holds a single required integer duration. Writing mirrors
 * reading and emits fields in a fixed order.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.TimeQuery
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "ClassName",
  "REDUNDANT_PROJECTION",
  "DEPRECATION"
)
object TimeQuery_ResponseAdapter {

  /**
   * @return [TimeQuery.Data]
   */
  object Data : Adapter<TimeQuery.Data> {
    /**
     * selectName returns a position in this list, and the when branches map positions 0, 1 and 2
     * to quizTime, lessonTime and totalTime. Reordering the list without changing the branches
     * would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("quizTime", "lessonTime", "totalTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeQuery.Data {
      var quizTime: TimeQuery.QuizTime? = null
      var lessonTime: TimeQuery.LessonTime? = null
      var totalTime: TimeQuery.TotalTime? = null
      // Fields may arrive in any order. The loop keeps reading names until selectName returns an
      // index with no branch, and a field seen twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> quizTime = QuizTime.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> lessonTime = LessonTime.obj().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> totalTime = TotalTime.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A field absent from the JSON stays null here instead of failing, because all three are
      // nullable.
      return TimeQuery.Data(
        quizTime = quizTime,
        lessonTime = lessonTime,
        totalTime = totalTime
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TimeQuery.Data
    ) {
      // Every field is written even when it is null, so reading this output back gives the same
      // three values. No object is opened or closed here.
      writer.name("quizTime")
      QuizTime.obj().nullable().toJson(writer, customScalarAdapters,
          value.quizTime)
      writer.name("lessonTime")
      LessonTime.obj().nullable().toJson(writer, customScalarAdapters,
          value.lessonTime)
      writer.name("totalTime")
      TotalTime.obj().nullable().toJson(writer, customScalarAdapters,
          value.totalTime)
    }
  }

  /**
   * @return [TimeQuery.QuizTime]
   */
  object QuizTime : Adapter<TimeQuery.QuizTime> {
    val RESPONSE_NAMES: List<String> = listOf("duration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeQuery.QuizTime {
      var duration: kotlin.Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If duration never appeared, duration!! throws NullPointerException, and the error
      // propagates out of the enclosing Data.fromJson.
      return TimeQuery.QuizTime(
        duration = duration!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TimeQuery.QuizTime
    ) {
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }

  /**
   * @return [TimeQuery.LessonTime]
   */
  object LessonTime : Adapter<TimeQuery.LessonTime> {
    val RESPONSE_NAMES: List<String> = listOf("duration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeQuery.LessonTime {
      var duration: kotlin.Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As with QuizTime, a missing duration throws instead of defaulting to 0.
      return TimeQuery.LessonTime(
        duration = duration!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TimeQuery.LessonTime
    ) {
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }

  /**
   * @return [TimeQuery.TotalTime]
   */
  object TotalTime : Adapter<TimeQuery.TotalTime> {
    val RESPONSE_NAMES: List<String> = listOf("duration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeQuery.TotalTime {
      var duration: kotlin.Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This field is also required. For example, {"duration": 45} yields TotalTime(duration =
      // 45), while {} breaks out of the loop at once and throws on duration!!.
      return TimeQuery.TotalTime(
        duration = duration!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TimeQuery.TotalTime
    ) {
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }
}
