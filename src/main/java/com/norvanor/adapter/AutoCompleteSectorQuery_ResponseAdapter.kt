/*
 * Converts the JSON response of AutoCompleteSectorQuery to its Data model and back. Data reads the
 * required "sectors" array and passes each element to Sector, where "id" is optional but "name" is
 * required. The toJson methods write the same fields in the same order. A response missing the
 * list or a sector's name fails while parsing.
 */
package com.norvanor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.norvanor.AutoCompleteSectorQuery

object AutoCompleteSectorQuery_ResponseAdapter {
  object Data : Adapter<AutoCompleteSectorQuery.Data> {
    /**
     * The order here gives the index that selectName returns, which the when branches rely on.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "sectors"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoCompleteSectorQuery.Data {
      var _sectors: List<AutoCompleteSectorQuery.Sector>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list must be present, so no nullable() wrapper is used; each element is read as a
          // nested object.
          0 -> _sectors = Sector.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws NullPointerException when "sectors" never appeared in the response.
      return AutoCompleteSectorQuery.Data(
        sectors = _sectors!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutoCompleteSectorQuery.Data,
    ) {
      writer.name("sectors")
      Sector.obj().list().toJson(writer, customScalarAdapters, value.sectors)
    }
  }

  object Sector : Adapter<AutoCompleteSectorQuery.Sector> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AutoCompleteSectorQuery.Sector {
      var _id: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // name goes through the non-null StringAdapter, unlike id, because the model requires
          // it.
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A sector without "name", such as {"id":"3"}, reaches this point with _name null, and the
      // !! throws.
      return AutoCompleteSectorQuery.Sector(
        id = _id,
        name = _name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AutoCompleteSectorQuery.Sector,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      // The non-null adapter fits here, since value.name can never be null in the model.
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
