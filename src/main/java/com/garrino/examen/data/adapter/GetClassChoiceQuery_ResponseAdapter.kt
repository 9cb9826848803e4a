/*
 * Converts the JSON response of GetClassChoiceQuery to and from its Kotlin model, with one adapter
 * object per response type. Data reads three nullable arrays (specialities, languages and options)
 * and hands each element to the Speciality, Language or Option adapter. Each of those hands its
 * nested platformAvailability object to PlatformAvailability, PlatformAvailability1 or
 * PlatformAvailability2. The three item adapters read and write the same four keys, and the three
 * availability adapters the same single key; they differ only in the model classes they build. No
 * object keeps state between calls: fromJson holds fields in locals, and toJson writes keys in a
 * fixed order.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.GetClassChoiceQuery
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.Status
import com.garrino.examen.data.type.adapter.Availability_ResponseAdapter
import com.garrino.examen.data.type.adapter.Status_ResponseAdapter

public object GetClassChoiceQuery_ResponseAdapter {
  public object Data : Adapter<GetClassChoiceQuery.Data> {
    /**
     * The index of a name in this list is what selectName returns, so the 0, 1 and 2 branches in
     * fromJson depend on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("specialities", "languages", "options")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetClassChoiceQuery.Data {
      var _specialities: List<GetClassChoiceQuery.Speciality?>? = null
      var _languages: List<GetClassChoiceQuery.Language?>? = null
      var _options: List<GetClassChoiceQuery.Option?>? = null

      // Keys are taken in whatever order the reader yields them, and a selectName result other
      // than 0, 1 or 2 ends the loop. A key absent from the response leaves its local at null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads from the outside in: a nullable JSON array whose entries may
          // each be null, with each non-null entry being an object read by Speciality.
          0 -> _specialities =
              Speciality.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _languages =
              Language.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _options =
              Option.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Null entries are dropped, but a missing or null array stays null. For example, [s1, null,
      // s2] becomes [s1, s2], while an absent languages key gives languages = null.
      return GetClassChoiceQuery.Data(specialities = _specialities?.filterNotNull(), languages = _languages?.filterNotNull(), options
          = _options?.filterNotNull())
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetClassChoiceQuery.Data,
    ) {
      // Only names and values are written here, with no beginObject or endObject call, so the
      // caller must already have opened the enclosing object.
      writer.name("specialities")
      // The lists written here hold no null entries, because fromJson filtered them out, so
      // reading and then writing turns [s1, null] into [s1].
      Speciality.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.specialities)
      writer.name("languages")
      Language.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.languages)
      writer.name("options")
      Option.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.options)
    }
  }

  public object Speciality : Adapter<GetClassChoiceQuery.Speciality> {
    /**
     * The order matters: indices 0 to 3 in fromJson map to _id, learningId, status and
     * platformAvailability in that sequence.
     */
    public val RESPONSE_NAMES: List<String> = listOf("_id", "learningId", "status",
        "platformAvailability")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetClassChoiceQuery.Speciality {
      var _id: String? = null
      var learningId: Int? = null
      var status: Status? = null
      var platformAvailability: GetClassChoiceQuery.PlatformAvailability? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> learningId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> status = Status_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // platformAvailability is a nested JSON object, so it goes through obj(), which handles
          // the braces around the fields that PlatformAvailability reads.
          3 -> platformAvailability =
              PlatformAvailability.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All four fields are required. If any key is missing from the object, its local is still
      // null here and the !! throws NullPointerException, which aborts the whole Data parse.
      return GetClassChoiceQuery.Speciality(_id = _id!!, learningId = learningId!!, status =
          status!!, platformAvailability = platformAvailability!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetClassChoiceQuery.Speciality,
    ) {
      // Keys go out in the same order as RESPONSE_NAMES, with each name written just before its
      // value.
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("learningId")
      IntAdapter.toJson(writer, customScalarAdapters, value.learningId)
      writer.name("status")
      Status_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("platformAvailability")
      PlatformAvailability.obj().toJson(writer, customScalarAdapters,
          value.platformAvailability)
    }
  }

  /**
   * Reads the nested platformAvailability object of a Speciality, which consists only of the
   * mobile key.
   */
  public object PlatformAvailability : Adapter<GetClassChoiceQuery.PlatformAvailability> {
    public val RESPONSE_NAMES: List<String> = listOf("mobile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetClassChoiceQuery.PlatformAvailability {
      var mobile: Availability? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobile = Availability_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // mobile is required, so an object without it throws NullPointerException here.
      return GetClassChoiceQuery.PlatformAvailability(mobile = mobile!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetClassChoiceQuery.PlatformAvailability,
    ) {
      writer.name("mobile")
      Availability_ResponseAdapter.toJson(writer, customScalarAdapters, value.mobile)
    }
  }

  /**
   * Uses the same keys and flow as Speciality, but builds GetClassChoiceQuery.Language and reads
   * its nested object through PlatformAvailability1. A change to one of the three item adapters is
   * not shared with the other two.
   */
  public object Language : Adapter<GetClassChoiceQuery.Language> {
    public val RESPONSE_NAMES: List<String> = listOf("_id", "learningId", "status",
        "platformAvailability")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetClassChoiceQuery.Language {
      var _id: String? = null
      var learningId: Int? = null
      var status: Status? = null
      var platformAvailability: GetClassChoiceQuery.PlatformAvailability1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> learningId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> status = Status_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> platformAvailability =
              PlatformAvailability1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetClassChoiceQuery.Language(_id = _id!!, learningId = learningId!!, status = status!!,
          platformAvailability = platformAvailability!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetClassChoiceQuery.Language,
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("learningId")
      IntAdapter.toJson(writer, customScalarAdapters, value.learningId)
      writer.name("status")
      Status_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("platformAvailability")
      PlatformAvailability1.obj().toJson(writer, customScalarAdapters,
          value.platformAvailability)
    }
  }

  /**
   * Same as PlatformAvailability, but it produces the PlatformAvailability1 type that Language
   * expects.
   */
  public object PlatformAvailability1 : Adapter<GetClassChoiceQuery.PlatformAvailability1> {
    public val RESPONSE_NAMES: List<String> = listOf("mobile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetClassChoiceQuery.PlatformAvailability1 {
      var mobile: Availability? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobile = Availability_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetClassChoiceQuery.PlatformAvailability1(mobile = mobile!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetClassChoiceQuery.PlatformAvailability1,
    ) {
      writer.name("mobile")
      Availability_ResponseAdapter.toJson(writer, customScalarAdapters, value.mobile)
    }
  }

  /**
   * A third copy of the item adapter, used for entries of the options array and paired with
   * PlatformAvailability2.
   */
  public object Option : Adapter<GetClassChoiceQuery.Option> {
    public val RESPONSE_NAMES: List<String> = listOf("_id", "learningId", "status",
        "platformAvailability")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetClassChoiceQuery.Option {
      var _id: String? = null
      var learningId: Int? = null
      var status: Status? = null
      var platformAvailability: GetClassChoiceQuery.PlatformAvailability2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> learningId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> status = Status_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> platformAvailability =
              PlatformAvailability2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in Speciality, each of the four fields must be present, or the !! throws.
      return GetClassChoiceQuery.Option(_id = _id!!, learningId = learningId!!, status = status!!,
          platformAvailability = platformAvailability!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetClassChoiceQuery.Option,
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("learningId")
      IntAdapter.toJson(writer, customScalarAdapters, value.learningId)
      writer.name("status")
      Status_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("platformAvailability")
      PlatformAvailability2.obj().toJson(writer, customScalarAdapters,
          value.platformAvailability)
    }
  }

  /**
   * Reads the mobile key for Option entries; a missing mobile fails at the !! in fromJson.
   */
  public object PlatformAvailability2 : Adapter<GetClassChoiceQuery.PlatformAvailability2> {
    public val RESPONSE_NAMES: List<String> = listOf("mobile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetClassChoiceQuery.PlatformAvailability2 {
      var mobile: Availability? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobile = Availability_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetClassChoiceQuery.PlatformAvailability2(mobile = mobile!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetClassChoiceQuery.PlatformAvailability2,
    ) {
      writer.name("mobile")
      // No null handling is needed here, because the model field is non-nullable.
      Availability_ResponseAdapter.toJson(writer, customScalarAdapters, value.mobile)
    }
  }
}
