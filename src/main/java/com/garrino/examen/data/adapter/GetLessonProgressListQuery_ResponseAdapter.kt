/*
 * Converts the JSON response of GetLessonProgressListQuery to and from its model. Data reads one
 * nullable lessonProgress array and passes each entry to LessonProgress. LessonProgress reads an
 * id, an optional gutenberg_uuid, a status and an optional section, the last two through the
 * BookmarkStatus and BookmarkSection enum adapters.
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
import com.garrino.examen.data.GetLessonProgressListQuery
import com.garrino.examen.data.type.BookmarkSection
import com.garrino.examen.data.type.BookmarkStatus
import com.garrino.examen.data.type.adapter.BookmarkSection_ResponseAdapter
import com.garrino.examen.data.type.adapter.BookmarkStatus_ResponseAdapter

public object GetLessonProgressListQuery_ResponseAdapter {
  public object Data : Adapter<GetLessonProgressListQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("lessonProgress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLessonProgressListQuery.Data {
      var lessonProgress: List<GetLessonProgressListQuery.LessonProgress?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A nullable array of nullable objects, with each non-null object read by
          // LessonProgress.
          0 -> lessonProgress =
              LessonProgress.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Null entries are kept because the list is passed on as read, so [p1, null] stays [p1,
      // null], and an absent or null key gives lessonProgress = null.
      return GetLessonProgressListQuery.Data(lessonProgress = lessonProgress)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLessonProgressListQuery.Data,
    ) {
      writer.name("lessonProgress")
      LessonProgress.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.lessonProgress)
    }
  }

  public object LessonProgress : Adapter<GetLessonProgressListQuery.LessonProgress> {
    /**
     * The indices 0 to 3 returned by selectName follow this order: id, gutenberg_uuid, status,
     * section.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "gutenberg_uuid", "status", "section")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLessonProgressListQuery.LessonProgress {
      var id: Int? = null
      var gutenberg_uuid: String? = null
      var status: BookmarkStatus? = null
      var section: BookmarkSection? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, so gutenberg_uuid may stay null without
          // error.
          1 -> gutenberg_uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> status = BookmarkStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // section may be JSON null; nullable() returns null for it instead of calling the enum
          // adapter.
          3 -> section =
              BookmarkSection_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Only id and status are forced with !!. An entry missing either one throws
      // NullPointerException, while a missing gutenberg_uuid or section simply stays null.
      return GetLessonProgressListQuery.LessonProgress(id = id!!, gutenberg_uuid = gutenberg_uuid,
          status = status!!, section = section)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLessonProgressListQuery.LessonProgress,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("gutenberg_uuid")
      // Nullable fields are written with nullable adapters, so a null value is emitted as JSON
      // null rather than being skipped.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gutenberg_uuid)
      writer.name("status")
      BookmarkStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("section")
      BookmarkSection_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.section)
    }
  }
}
