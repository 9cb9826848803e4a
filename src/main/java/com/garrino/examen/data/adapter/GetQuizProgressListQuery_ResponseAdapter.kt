package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.GetQuizProgressListQuery
import com.garrino.examen.data.type.BookmarkSection
import com.garrino.examen.data.type.BookmarkStatus
import com.garrino.examen.data.type.BookmarkType
import com.garrino.examen.data.type.adapter.BookmarkSection_ResponseAdapter
import com.garrino.examen.data.type.adapter.BookmarkStatus_ResponseAdapter
import com.garrino.examen.data.type.adapter.BookmarkType_ResponseAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// @generated
// Response adapters used by GetQuizProgressListQuery
object GetQuizProgressListQuery_ResponseAdapter {
  object Data : Adapter<GetQuizProgressListQuery.Data> {
    val RESPONSE_NAMES = listOf(
        "quizProgress"
    )
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetQuizProgressListQuery.Data {
      var _quizProgress: List<GetQuizProgressListQuery.QuizProgress?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> 
            _quizProgress = 
            QuizProgress.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else ->  {
            return GetQuizProgressListQuery.Data( _quizProgress)
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetQuizProgressListQuery.Data,
    ) {
      writer.name("quizProgress")
      
      QuizProgress.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.quizProgress)
    }
  }

  object QuizProgress : Adapter<GetQuizProgressListQuery.QuizProgress> {
    val RESPONSE_NAMES = listOf(
        "id",
        "gutenberg_uuid",
        "section",
        "type",
        "score",
        "status",
        "created_at",
        "quiz"
    )
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetQuizProgressListQuery.QuizProgress {
      var _id: Int? = null
      var _gutenberg_uuid: String? = null
      var _section: BookmarkSection? = null
      var _type: BookmarkType? = null
      var _score: Int? = null
      var _status: BookmarkStatus? = null
      var _created_at: String? = null
      var _quiz: GetQuizProgressListQuery.Quiz? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              _gutenberg_uuid =
                  NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> 
            _section = 
            BookmarkSection_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> 
            _type = 
            BookmarkType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 ->
              _score = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> 
            _status = BookmarkStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 ->
              _created_at = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> 
            _quiz = 
            Quiz.obj().nullable().fromJson(reader, customScalarAdapters)
          else ->  {
            return GetQuizProgressListQuery.QuizProgress( _id!!, _gutenberg_uuid, _section, _type,
                _score, _status!!, _created_at!!, _quiz)
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetQuizProgressListQuery.QuizProgress,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("gutenberg_uuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gutenberg_uuid)
      writer.name("section")
      BookmarkSection_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.section)
      writer.name("type")
      BookmarkType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)
      writer.name("score")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name("status")
      BookmarkStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("created_at")
      StringAdapter.toJson(writer, customScalarAdapters, value.created_at)
      writer.name("quiz")
      Quiz.obj().nullable().toJson(writer, customScalarAdapters, value.quiz)
    }
  }

  object Quiz : Adapter<GetQuizProgressListQuery.Quiz> {
    val RESPONSE_NAMES = listOf(
        "successScore",
        "maximalScore"
    )
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetQuizProgressListQuery.Quiz {
      var _successScore: Int? = null
      var _maximalScore: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              _successScore = IntAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              _maximalScore = IntAdapter.fromJson(reader, customScalarAdapters)
          else ->  {
            return GetQuizProgressListQuery.Quiz( _successScore!!, _maximalScore!!)
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetQuizProgressListQuery.Quiz,
    ) {
      writer.name("successScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.successScore)
      writer.name("maximalScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.maximalScore)
    }
  }
}
