/*
 * Reads and writes the response of the time mutation. Data holds one nullable timePost object, and
 * TimePost holds one nullable _id string. Data hands the timePost value to TimePost through obj(),
 * which opens and closes the nested JSON object, and toJson mirrors this with the same names. No
 * field here is required, so missing values become null instead of throwing.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.garrino.examen.`data`.TimeMutation

public object TimeMutation_ResponseAdapter {
  public object Data : Adapter<TimeMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("timePost")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeMutation.Data {
      var _timePost: TimeMutation.TimePost? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent timePost gives Data a null timePost, and the TimePost adapter runs
          // only for an actual object.
          0 -> _timePost = TimePost.obj().nullable()
            .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TimeMutation.Data(
        timePost = _timePost
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: TimeMutation.Data) {
      writer.name("timePost")
      TimePost.obj().nullable().toJson(writer, customScalarAdapters, value.timePost)
    }
  }

  public object TimePost : Adapter<TimeMutation.TimePost> {
    public val RESPONSE_NAMES: List<String> = listOf("_id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeMutation.TimePost {
      // The local for the _id field. NullableStringAdapter accepts a JSON null, so the local may
      // stay null and is passed on as it is.
      var __id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TimeMutation.TimePost(
        _id = __id
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: TimeMutation.TimePost) {
      writer.name("_id")
      // A null _id is written as an explicit JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value._id)
    }
  }
}
