/*
 * Reads and writes the JSON response of the quiz progress bulk mutation as
 * SaveQuizProgressListMutation.Data. Data decodes the one top-level list and passes each element
 * to QuizProgressPostBulk, which in turn passes its nested quiz object to Quiz, so parsing runs
 * from Data to QuizProgressPostBulk to Quiz. Each adapter maps keys to indexes through its
 * RESPONSE_NAMES list and leaves opening and closing the JSON object to the obj() wrapper or the
 * caller. Required fields are checked only when the result object is built, after all keys have
 * been read.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.SaveQuizProgressListMutation
import com.garrino.examen.data.type.BookmarkSection
import com.garrino.examen.data.type.BookmarkStatus
import com.garrino.examen.data.type.BookmarkType
import com.garrino.examen.data.type.adapter.BookmarkSection_ResponseAdapter
import com.garrino.examen.data.type.adapter.BookmarkStatus_ResponseAdapter
import com.garrino.examen.data.type.adapter.BookmarkType_ResponseAdapter

internal object SaveQuizProgressListMutation_ResponseAdapter {
  /**
   * @see [com.garrino.examen.data.SaveQuizProgressListMutation.Data]
   */
  object Data : Adapter<SaveQuizProgressListMutation.Data> {
    /**
     * Index 0 is the only branch fromJson handles, and any other selectName result ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("quizProgressPostBulk")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveQuizProgressListMutation.Data {
      var _quizProgressPostBulk: List<SaveQuizProgressListMutation.QuizProgressPostBulk?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable allows the list itself to be null, the inner nullable allows null
          // elements, and obj() adds the object boundaries around each element.
          0 -> _quizProgressPostBulk = QuizProgressPostBulk.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent key leaves the list null instead of raising an error.
      return SaveQuizProgressListMutation.Data(
        quizProgressPostBulk = _quizProgressPostBulk
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveQuizProgressListMutation.Data
    ) {
      writer.name("quizProgressPostBulk")
      // Writes with the same wrapper chain used for reading, so a null list or a null element
      // comes out as JSON null.
      QuizProgressPostBulk.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.quizProgressPostBulk)
    }
  }

  /**
   * @see [com.garrino.examen.data.SaveQuizProgressListMutation.QuizProgressPostBulk]
   */
  object QuizProgressPostBulk : Adapter<SaveQuizProgressListMutation.QuizProgressPostBulk> {
    /**
     * The eight names map to indexes 0 through 7 in fromJson, so this list and the when branches
     * must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "gutenberg_uuid", "section", "type",
        "score", "status", "created_at", "quiz")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveQuizProgressListMutation.QuizProgressPostBulk {
      var _id: Int? = null
      var _gutenberg_uuid: String? = null
      var _section: BookmarkSection? = null
      var _type: BookmarkType? = null
      var _score: Int? = null
      var _status: BookmarkStatus? = null
      var _created_at: String? = null
      var _quiz: SaveQuizProgressListMutation.Quiz? = null
      // Keys may come in any order: each matched key sets its local, a duplicate keeps the last
      // value, and the loop stops on any result outside 0 to 7.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _gutenberg_uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _section = BookmarkSection_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _type = BookmarkType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // A JSON null and a missing key both leave _score null.
          4 -> _score = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _status = BookmarkStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // created_at is read with the non-null StringAdapter, unlike gutenberg_uuid, so it is
          // also checked with !! when the result is built.
          6 -> _created_at = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nested quiz object goes through Quiz: obj() handles its braces, and nullable()
          // lets a JSON null leave _quiz null.
          7 -> _quiz = Quiz.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, status and created_at are required, and a missing one makes !! throw a
      // NullPointerException. An element with id 7, a status and a created_at, but nothing else,
      // yields null gutenberg_uuid, section, type, score and quiz.
      return SaveQuizProgressListMutation.QuizProgressPostBulk(
        id = _id!!,
        gutenberg_uuid = _gutenberg_uuid,
        section = _section,
        type = _type,
        score = _score,
        status = _status!!,
        created_at = _created_at!!,
        quiz = _quiz
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveQuizProgressListMutation.QuizProgressPostBulk
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("gutenberg_uuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gutenberg_uuid)
      writer.name("section")
      BookmarkSection_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.section)
      writer.name("type")
      BookmarkType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("score")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name("status")
      BookmarkStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("created_at")
      StringAdapter.toJson(writer, customScalarAdapters, value.created_at)
      writer.name("quiz")
      // A null quiz is written through the nullable wrapper; otherwise Quiz.toJson runs inside the
      // braces that obj() adds.
      Quiz.obj().nullable().toJson(writer, customScalarAdapters, value.quiz)
    }
  }

  /**
   * @see [com.garrino.examen.data.SaveQuizProgressListMutation.Quiz]
   */
  object Quiz : Adapter<SaveQuizProgressListMutation.Quiz> {
    /**
     * Index 0 selects successScore and index 1 selects maximalScore in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("successScore", "maximalScore")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveQuizProgressListMutation.Quiz {
      var _successScore: Int? = null
      var _maximalScore: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _successScore = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _maximalScore = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both scores are required, so a quiz object with only successScore 8 throws a
      // NullPointerException at the !! on maximalScore.
      return SaveQuizProgressListMutation.Quiz(
        successScore = _successScore!!,
        maximalScore = _maximalScore!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveQuizProgressListMutation.Quiz
    ) {
      // Writes both scores in a fixed order with the non-null IntAdapter, mirroring the required
      // fields that fromJson enforces.
      writer.name("successScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.successScore)
      writer.name("maximalScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.maximalScore)
    }
  }
}
