package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.GetLessonsGutenbergIdsQuery

// @generated
// Response adapters used by GetLessonsGutenbergIdsQuery
object GetLessonsGutenbergIdsQuery_ResponseAdapter {
  object Data : Adapter<GetLessonsGutenbergIdsQuery.Data> {
    val RESPONSE_NAMES = listOf(
        "lessons"
    )
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetLessonsGutenbergIdsQuery.Data {
      var _lessons: List<GetLessonsGutenbergIdsQuery.Lesson?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> 
            _lessons = 
            Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Lesson)))).fromJson(reader, customScalarAdapters)
          else ->  {
            return GetLessonsGutenbergIdsQuery.Data( _lessons)
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLessonsGutenbergIdsQuery.Data,
    ) {
      writer.name("lessons")
      
      Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Lesson)))).toJson(writer, customScalarAdapters, value.lessons)
    }
  }

  object Lesson : Adapter<GetLessonsGutenbergIdsQuery.Lesson> {
    val RESPONSE_NAMES = listOf(
        "_id",
        "learningId"
    )
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetLessonsGutenbergIdsQuery.Lesson {
      var __id: String? = null
      var _learningId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              __id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              _learningId = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          else ->  {
            return GetLessonsGutenbergIdsQuery.Lesson( __id!!, _learningId!!)
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLessonsGutenbergIdsQuery.Lesson,
    ) {
      writer.name("_id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("learningId")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.learningId)
    }
  }
}
