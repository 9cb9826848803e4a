package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.GetQuizGutenbergIdsQuery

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
            Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Quiz)))).fromJson(reader, customScalarAdapters)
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
      
      Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Quiz)))).toJson(writer, customScalarAdapters, value.quizzes)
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
              __id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              _learningId = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          2 ->
              _successScore = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          3 ->
              _maximalScore = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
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
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("learningId")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.learningId)
      writer.name("successScore")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.successScore)
      writer.name("maximalScore")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.maximalScore)
    }
  }
}
