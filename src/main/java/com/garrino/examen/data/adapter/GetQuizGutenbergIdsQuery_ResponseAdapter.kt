package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.GetQuizGutenbergIdsQuery
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// @generated
// Response adapters used by GetQuizGutenbergIdsQuery
object GetQuizGutenbergIdsQuery_ResponseAdapter {
  object Data : Adapter<GetQuizGutenbergIdsQuery.Data> {
    val RESPONSE_NAMES = listOf(
        "quizzes"
    )
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetQuizGutenbergIdsQuery.Data {
      var _quizzes: List<GetQuizGutenbergIdsQuery.Quiz?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> 
            _quizzes = 
            Quiz.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else ->  {
            return GetQuizGutenbergIdsQuery.Data( _quizzes)
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetQuizGutenbergIdsQuery.Data,
    ) {
      writer.name("quizzes")
      
      Quiz.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.quizzes)
    }
  }

  object Quiz : Adapter<GetQuizGutenbergIdsQuery.Quiz> {
    val RESPONSE_NAMES = listOf(
        "_id",
        "learningId",
        "successScore",
        "maximalScore"
    )
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetQuizGutenbergIdsQuery.Quiz {
      var __id: String? = null
      var _learningId: Int? = null
      var _successScore: Int? = null
      var _maximalScore: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              _learningId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 ->
              _successScore = IntAdapter.fromJson(reader, customScalarAdapters)
          3 ->
              _maximalScore = IntAdapter.fromJson(reader, customScalarAdapters)
          else ->  {
            return GetQuizGutenbergIdsQuery.Quiz( __id!!, _learningId!!, _successScore!!,
                _maximalScore!!)
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetQuizGutenbergIdsQuery.Quiz,
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("learningId")
      IntAdapter.toJson(writer, customScalarAdapters, value.learningId)
      writer.name("successScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.successScore)
      writer.name("maximalScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.maximalScore)
    }
  }
}
