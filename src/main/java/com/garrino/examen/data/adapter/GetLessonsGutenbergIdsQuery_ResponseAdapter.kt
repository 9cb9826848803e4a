package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.garrino.examen.data.GetLessonsGutenbergIdsQuery
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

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
            Lesson.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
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
      
      Lesson.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.lessons)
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
              __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              _learningId = IntAdapter.fromJson(reader, customScalarAdapters)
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
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("learningId")
      IntAdapter.toJson(writer, customScalarAdapters, value.learningId)
    }
  }
}
