/*
 * Converts the JSON response of AutoCompleteSchoolTypeQuery to its Data model and back. Data reads
 * the required "institutetypes" array and passes each element to Institutetype, which reads the
 * optional "id" and "name" strings. The toJson methods write the same fields in the same order.
 * Unlike the list, the element fields may be null or missing.
 */
package com.norvanor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.norvanor.AutoCompleteSchoolTypeQuery

object AutoCompleteSchoolTypeQuery_ResponseAdapter {
  object Data : Adapter<AutoCompleteSchoolTypeQuery.Data> {
    /**
     * The index of each name here is what selectName returns, and the when branches depend on that
     * order.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "institutetypes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoCompleteSchoolTypeQuery.Data {
      // This null is only a placeholder while parsing; the field must have been read by the time
      // Data is built.
      var _institutetypes: List<AutoCompleteSchoolTypeQuery.Institutetype>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No nullable() wrapper here, because the model requires a list; each element is still
          // read as a nested object.
          0 -> _institutetypes = Institutetype.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "institutetypes" never appeared, the !! below throws NullPointerException, so a missing
      // list fails the whole parse instead of becoming empty.
      return AutoCompleteSchoolTypeQuery.Data(
        institutetypes = _institutetypes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutoCompleteSchoolTypeQuery.Data,
    ) {
      writer.name("institutetypes")
      Institutetype.obj().list().toJson(writer, customScalarAdapters, value.institutetypes)
    }
  }

  object Institutetype : Adapter<AutoCompleteSchoolTypeQuery.Institutetype> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoCompleteSchoolTypeQuery.Institutetype {
      var _id: String? = null
      // Either field may be missing. For example {"name":"Lycée"} gives Institutetype(id = null,
      // name = "Lycée").
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AutoCompleteSchoolTypeQuery.Institutetype(
        id = _id,
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutoCompleteSchoolTypeQuery.Institutetype,
    ) {
      // Always writes both keys, with JSON null for a null value.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
