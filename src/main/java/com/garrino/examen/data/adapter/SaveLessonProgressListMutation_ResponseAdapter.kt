/*
 * Converts the JSON response of the lesson progress bulk mutation into
 * SaveLessonProgressListMutation.Data and writes it back out. Data reads the single top-level
 * field and passes each list element to LessonProgressPostBulk, which decodes its fields with the
 * Int, string and bookmark enum adapters. Neither adapter opens or closes a JSON object itself;
 * the obj() wrapper or the caller does that, so each call must start positioned inside the object.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.SaveLessonProgressListMutation
import com.garrino.examen.data.type.BookmarkSection
import com.garrino.examen.data.type.BookmarkStatus
import com.garrino.examen.data.type.adapter.BookmarkSection_ResponseAdapter
import com.garrino.examen.data.type.adapter.BookmarkStatus_ResponseAdapter

internal object SaveLessonProgressListMutation_ResponseAdapter {
  /**
   * @see [com.garrino.examen.data.SaveLessonProgressListMutation.Data]
   */
  object Data : Adapter<SaveLessonProgressListMutation.Data> {
    /**
     * Each name's position in this list is the index selectName returns, so it must stay in step
     * with the branches of the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("lessonProgressPostBulk")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveLessonProgressListMutation.Data {
      var _lessonProgressPostBulk: List<SaveLessonProgressListMutation.LessonProgressPostBulk?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers apply from the inside out: each element is an object, any element may be
          // null, and the whole list may be null, which matches the declared type of the local.
          0 -> _lessonProgressPostBulk = LessonProgressPostBulk.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appears, the result holds a null list rather than failing.
      return SaveLessonProgressListMutation.Data(
        lessonProgressPostBulk = _lessonProgressPostBulk
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveLessonProgressListMutation.Data
    ) {
      writer.name("lessonProgressPostBulk")
      LessonProgressPostBulk.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.lessonProgressPostBulk)
    }
  }

  /**
   * @see [com.garrino.examen.data.SaveLessonProgressListMutation.LessonProgressPostBulk]
   */
  object LessonProgressPostBulk : Adapter<SaveLessonProgressListMutation.LessonProgressPostBulk> {
    /**
     * This order fixes the indexes 0 to 3 used by fromJson, and reordering it without changing the
     * when would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "gutenberg_uuid", "status", "section")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveLessonProgressListMutation.LessonProgressPostBulk {
      var _id: Int? = null
      var _gutenberg_uuid: String? = null
      var _status: BookmarkStatus? = null
      var _section: BookmarkSection? = null
      // Keys may arrive in any order, a repeated key overwrites the earlier value, and the loop
      // ends on any selectName result outside 0 to 3.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _gutenberg_uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _status = BookmarkStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _section = BookmarkSection_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and status are required, so if either key is missing, !! throws a NullPointerException.
      // For example, an element holding only id 5 and a status yields gutenberg_uuid = null and
      // section = null.
      return SaveLessonProgressListMutation.LessonProgressPostBulk(
        id = _id!!,
        gutenberg_uuid = _gutenberg_uuid,
        status = _status!!,
        section = _section
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SaveLessonProgressListMutation.LessonProgressPostBulk
    ) {
      // Fields are written in the fixed order id, gutenberg_uuid, status, section, and the two
      // optional ones go through nullable adapters so they can be written as null.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("gutenberg_uuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gutenberg_uuid)
      writer.name("status")
      BookmarkStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("section")
      BookmarkSection_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.section)
    }
  }
}
