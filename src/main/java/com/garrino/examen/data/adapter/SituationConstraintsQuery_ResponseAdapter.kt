/*
 * Turns the JSON of a situation-constraints response into SituationConstraintsQuery model objects
 * and writes those models back out. Each nested object has its own adapter. Parsing descends Data,
 * SituationConstraints, Status, Level, Diploma, Speciality on one branch and Domain, Sector on the
 * other, and each parent calls its child adapter through obj(), which opens and closes the JSON
 * object around the child's fromJson or toJson. Every fromJson collects fields into locals in
 * whatever order they arrive, then builds the model, so a required field that is missing or null
 * throws only when the model is built. Every toJson writes all its fields in the fixed order of
 * its RESPONSE_NAMES.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.garrino.examen.`data`.SituationConstraintsQuery

public object SituationConstraintsQuery_ResponseAdapter {
  public object Data : Adapter<SituationConstraintsQuery.Data> {
    /**
     * The position of each name is the index selectName returns, so the when branches below depend
     * on this order; reordering the list without renumbering the branches would store values in
     * the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("situationConstraints")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SituationConstraintsQuery.Data {
      var _situationConstraints: SituationConstraintsQuery.SituationConstraints? = null
      // The reader must already be positioned inside the object. Any selectName result that is not
      // a listed index ends the loop, and a field that appears twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The whole field is nullable, so a null or absent situationConstraints leaves the Data
          // field null instead of failing.
          0 -> _situationConstraints = SituationConstraints.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SituationConstraintsQuery.Data(
        situationConstraints = _situationConstraints
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SituationConstraintsQuery.Data) {
      // Only names and values are written here; the enclosing braces are left to whoever calls
      // this toJson.
      writer.name("situationConstraints")
      SituationConstraints.obj().nullable().toJson(writer, customScalarAdapters,
          value.situationConstraints)
    }
  }

  public object SituationConstraints : Adapter<SituationConstraintsQuery.SituationConstraints> {
    public val RESPONSE_NAMES: List<String> = listOf("statuses", "domains")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SituationConstraintsQuery.SituationConstraints {
      var _statuses: List<SituationConstraintsQuery.Status?>? = null
      var _domains: List<SituationConstraintsQuery.Domain?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Items may be null in the JSON because nullable() sits inside list(), but the list
          // itself must be present and non-null.
          0 -> _statuses = Status.obj().nullable().list().fromJson(reader, customScalarAdapters)
          1 -> _domains = Domain.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws if statuses or domains never arrived or were null. filterNotNull then drops null
      // items, so a statuses array of [s1, null, s2] yields a list of two.
      return SituationConstraintsQuery.SituationConstraints(
        statuses = _statuses!!.filterNotNull(),
        domains = _domains!!.filterNotNull()
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SituationConstraintsQuery.SituationConstraints) {
      writer.name("statuses")
      // The non-null list is written through the same nullable-item list adapter used for reading,
      // so the output has the input's shape minus any dropped null items.
      Status.obj().nullable().list().toJson(writer, customScalarAdapters, value.statuses)
      writer.name("domains")
      Domain.obj().nullable().list().toJson(writer, customScalarAdapters, value.domains)
    }
  }

  public object Status : Adapter<SituationConstraintsQuery.Status> {
    public val RESPONSE_NAMES: List<String> = listOf("slug", "levels")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SituationConstraintsQuery.Status {
      var _slug: String? = null
      var _levels: List<SituationConstraintsQuery.Level?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _levels = Level.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // slug and levels are both required, so a Status object with no slug key fails with a
      // NullPointerException from !!.
      return SituationConstraintsQuery.Status(
        slug = _slug!!,
        levels = _levels!!.filterNotNull()
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SituationConstraintsQuery.Status) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("levels")
      Level.obj().nullable().list().toJson(writer, customScalarAdapters, value.levels)
    }
  }

  public object Level : Adapter<SituationConstraintsQuery.Level> {
    public val RESPONSE_NAMES: List<String> = listOf("slug", "label", "diplomas")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SituationConstraintsQuery.Level {
      var _slug: String? = null
      var _label: String? = null
      var _diplomas: List<SituationConstraintsQuery.Diploma?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          // Diplomas follow the same rule as levels: the list is required and its items may be
          // null.
          2 -> _diplomas = Diploma.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SituationConstraintsQuery.Level(
        slug = _slug!!,
        label = _label!!,
        diplomas = _diplomas!!.filterNotNull()
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SituationConstraintsQuery.Level) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("diplomas")
      Diploma.obj().nullable().list().toJson(writer, customScalarAdapters, value.diplomas)
    }
  }

  public object Diploma : Adapter<SituationConstraintsQuery.Diploma> {
    public val RESPONSE_NAMES: List<String> = listOf("slug", "label", "specialities")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SituationConstraintsQuery.Diploma {
      var _slug: String? = null
      var _label: String? = null
      var _specialities: List<SituationConstraintsQuery.Speciality?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike every other list in this file, the outer nullable() also lets the specialities
          // array itself be null.
          2 -> _specialities = Speciality.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // specialities stays null when it is absent or null, and ?. filters only when a list
      // arrived. So [] yields an empty list, null yields null, and [x, null] yields [x].
      return SituationConstraintsQuery.Diploma(
        slug = _slug!!,
        label = _label!!,
        specialities = _specialities?.filterNotNull()
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SituationConstraintsQuery.Diploma) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("specialities")
      // A null specialities is written as an explicit JSON null rather than left out, because the
      // name is always written first.
      Speciality.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.specialities)
    }
  }

  public object Speciality : Adapter<SituationConstraintsQuery.Speciality> {
    public val RESPONSE_NAMES: List<String> = listOf("slug", "label")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SituationConstraintsQuery.Speciality {
      var _slug: String? = null
      var _label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Speciality and Sector are leaves, holding two required strings and no nested adapter.
      return SituationConstraintsQuery.Speciality(
        slug = _slug!!,
        label = _label!!
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SituationConstraintsQuery.Speciality) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  public object Domain : Adapter<SituationConstraintsQuery.Domain> {
    public val RESPONSE_NAMES: List<String> = listOf("slug", "label", "sectors")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SituationConstraintsQuery.Domain {
      var _slug: String? = null
      var _label: String? = null
      var _sectors: List<SituationConstraintsQuery.Sector?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          // Sectors are read through the Sector adapter below, with the same rule of a required
          // list and nullable items.
          2 -> _sectors = Sector.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SituationConstraintsQuery.Domain(
        slug = _slug!!,
        label = _label!!,
        sectors = _sectors!!.filterNotNull()
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SituationConstraintsQuery.Domain) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("sectors")
      Sector.obj().nullable().list().toJson(writer, customScalarAdapters, value.sectors)
    }
  }

  public object Sector : Adapter<SituationConstraintsQuery.Sector> {
    public val RESPONSE_NAMES: List<String> = listOf("slug", "label")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SituationConstraintsQuery.Sector {
      var _slug: String? = null
      var _label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both strings are required, and a missing one throws from !! when the Sector is built.
      return SituationConstraintsQuery.Sector(
        slug = _slug!!,
        label = _label!!
      )
    }

    /**
     * Writes the same two names the reader accepts, so a Sector written here reads back unchanged.
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SituationConstraintsQuery.Sector) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
