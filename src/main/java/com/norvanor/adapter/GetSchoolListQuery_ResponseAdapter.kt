/*
 * Turns a GetSchoolListQuery JSON response into its Kotlin data classes and back. Data reads the
 * getSchools array and hands each element to GetSchool, which fills six fields. Both decoders loop
 * on selectName, store each matched field and stop on any result not listed in the when.
 */
package com.norvanor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.norvanor.GetSchoolListQuery
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object GetSchoolListQuery_ResponseAdapter {
  object Data : Adapter<GetSchoolListQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "getSchools"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSchoolListQuery.Data {
      var _getSchools: List<GetSchoolListQuery.GetSchool>? = null
      // Fields can arrive in any order. Any selectName result other than 0 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps GetSchool so that each element's JSON object is opened and closed around
          // GetSchool.fromJson, and list() repeats that for every array element.
          0 -> _getSchools =
              GetSchool.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If getSchools never appeared, !! throws a NullPointerException instead of returning
      // partial data.
      return GetSchoolListQuery.Data(
        getSchools = _getSchools!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSchoolListQuery.Data,
    ) {
      // Only the name and value are written here; the enclosing object must already be open, as
      // obj() arranges.
      writer.name("getSchools")
      GetSchool.obj().list().toJson(writer, customScalarAdapters, value.getSchools)
    }
  }

  object GetSchool : Adapter<GetSchoolListQuery.GetSchool> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "description",
      "logo",
      "isPremium",
      "isTarget"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSchoolListQuery.GetSchool {
      var _id: String? = null
      var _name: String? = null
      var _description: String? = null
      var _logo: String? = null
      var _isPremium: Boolean? = null
      var _isTarget: Boolean? = null
      // Each match overwrites its variable, so a duplicated key keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // description and logo go through NullableStringAdapter so that a JSON null stays null.
          // They are the only two fields not forced with !! below.
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isPremium = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isTarget = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, name, isPremium and isTarget must all have been read, or the matching !! throws a
      // NullPointerException.
      return GetSchoolListQuery.GetSchool(
        id = _id!!,
        name = _name!!,
        description = _description,
        logo = _logo,
        isPremium = _isPremium!!,
        isTarget = _isTarget!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSchoolListQuery.GetSchool,
    ) {
      // Output follows the RESPONSE_NAMES order and writes null for an absent description or logo
      // instead of leaving the key out.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("logo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
      writer.name("isPremium")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPremium)
      writer.name("isTarget")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isTarget)
    }
  }
}
