package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.garrino.examen.data.LessonQuery
import com.garrino.examen.data.type.AccessType
import com.garrino.examen.data.type.Status
import com.garrino.examen.data.type.adapter.AccessType_ResponseAdapter
import com.garrino.examen.data.type.adapter.Status_ResponseAdapter

// @generated
// Different ResponseAdapters can be used to map json to models
// depending on your needs.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "unused")
object LessonQuery_ResponseAdapter {
  // @generated
  // Different ResponseAdapters can be used to map json to models
  // depending on your needs.
  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
      "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "unused")
  object Data : Adapter<LessonQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("lesson")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonQuery.Data {
      var lesson: LessonQuery.Lesson? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lesson = Lesson.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LessonQuery.Data(
        lesson = lesson
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LessonQuery.Data
    ) {
      writer.name("lesson")
      Lesson.obj().nullable().toJson(writer, customScalarAdapters, value.lesson)
    }
  }

  // @generated
  // Different ResponseAdapters can be used to map json to models
  // depending on your needs.
  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
      "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "unused")
  object Lesson : Adapter<LessonQuery.Lesson> {
    public val RESPONSE_NAMES: List<String> = listOf("_id", "title", "html", "accessType",
        "okulusAssets", "assetLinks", "relatedActivitiesData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonQuery.Lesson {
      var _id: String? = null
      var title: String? = null
      var html: String? = null
      var accessType: AccessType? = null
      var okulusAssets: List<LessonQuery.OkulusAsset?>? = null
      var assetLinks: List<LessonQuery.AssetLink?>? = null
      var relatedActivitiesData: List<LessonQuery.RelatedActivitiesDatum?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> html = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> accessType = AccessType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> okulusAssets =
              OkulusAsset.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> assetLinks =
              AssetLink.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          6 -> relatedActivitiesData =
              RelatedActivitiesDatum.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return LessonQuery.Lesson(
        _id = _id!!,
        title = title!!,
        html = html!!,
        accessType = accessType,
        okulusAssets = okulusAssets?.filterNotNull(),
        assetLinks = assetLinks?.filterNotNull(),
        relatedActivitiesData = relatedActivitiesData?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LessonQuery.Lesson
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("html")
      StringAdapter.toJson(writer, customScalarAdapters, value.html)

      writer.name("accessType")
      AccessType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.accessType)

      writer.name("okulusAssets")
      OkulusAsset.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.okulusAssets)

      writer.name("assetLinks")
      AssetLink.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.assetLinks)

      writer.name("relatedActivitiesData")
      RelatedActivitiesDatum.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.relatedActivitiesData)
    }
  }

  // @generated
  // Different ResponseAdapters can be used to map json to models
  // depending on your needs.
  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
      "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "unused")
  object OkulusAsset : Adapter<LessonQuery.OkulusAsset> {
    public val RESPONSE_NAMES: List<String> = listOf("_id", "mime", "s3swhUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonQuery.OkulusAsset {
      var _id: String? = null
      var mime: String? = null
      var s3swhUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> s3swhUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LessonQuery.OkulusAsset(
        _id = _id!!,
        mime = mime,
        s3swhUrl = s3swhUrl!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LessonQuery.OkulusAsset
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("mime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)

      writer.name("s3swhUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
    }
  }

  // @generated
  // Different ResponseAdapters can be used to map json to models
  // depending on your needs.
  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
      "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "unused")
  object AssetLink : Adapter<LessonQuery.AssetLink> {
    public val RESPONSE_NAMES: List<String> = listOf("media")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonQuery.AssetLink {
      var media: LessonQuery.Media? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> media = Media.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LessonQuery.AssetLink(
        media = media
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LessonQuery.AssetLink
    ) {
      writer.name("media")
      Media.obj().nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  // @generated
  // Different ResponseAdapters can be used to map json to models
  // depending on your needs.
  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
      "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "unused")
  object Media : Adapter<LessonQuery.Media> {
    public val RESPONSE_NAMES: List<String> = listOf("provider", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonQuery.Media {
      var provider: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> provider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LessonQuery.Media(
        provider = provider,
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LessonQuery.Media
    ) {
      writer.name("provider")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.provider)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  // @generated
  // Different ResponseAdapters can be used to map json to models
  // depending on your needs.
  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
      "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "unused")
  object RelatedActivitiesDatum : Adapter<LessonQuery.RelatedActivitiesDatum> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonQuery.RelatedActivitiesDatum {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      var onQuiz: LessonQuery.OnQuiz? = null
      if (possibleTypes("Quiz").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // rewind because discriminator property __typename could be consumed
        reader.rewind()
        onQuiz = OnQuiz.fromJson(reader, customScalarAdapters)
      }

      return LessonQuery.RelatedActivitiesDatum(
        __typename = __typename,
        onQuiz = onQuiz
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LessonQuery.RelatedActivitiesDatum
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onQuiz != null) {
        OnQuiz.toJson(writer, customScalarAdapters, value.onQuiz)
      }
    }
  }

  // @generated
  // Different ResponseAdapters can be used to map json to models
  // depending on your needs.
  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
      "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "unused")
  object OnQuiz : Adapter<LessonQuery.OnQuiz> {
    public val RESPONSE_NAMES: List<String> = listOf("_id", "title", "status", "maximalScore",
        "successScore", "questionCount", "accessType", "exerciseList", "parentCategories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonQuery.OnQuiz {
      var _id: String? = null
      var title: String? = null
      var status: Status? = null
      var maximalScore: Int? = null
      var successScore: Int? = null
      var questionCount: Int? = null
      var accessType: AccessType? = null
      var exerciseList: List<String?>? = null
      var parentCategories: List<LessonQuery.ParentCategory?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> maximalScore = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> successScore = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> questionCount = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> accessType = AccessType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          7 -> exerciseList =
              NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          8 -> parentCategories = ParentCategory.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return LessonQuery.OnQuiz(
        _id = _id!!,
        title = title!!,
        status = status,
        maximalScore = maximalScore!!,
        successScore = successScore!!,
        questionCount = questionCount!!,
        accessType = accessType,
        exerciseList = exerciseList?.filterNotNull(),
        parentCategories = parentCategories?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LessonQuery.OnQuiz
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)

      writer.name("maximalScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.maximalScore)

      writer.name("successScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.successScore)

      writer.name("questionCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.questionCount)

      writer.name("accessType")
      AccessType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.accessType)

      writer.name("exerciseList")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.exerciseList)

      writer.name("parentCategories")
      ParentCategory.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.parentCategories)
    }
  }

  // @generated
  // Different ResponseAdapters can be used to map json to models
  // depending on your needs.
  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
      "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "unused")
  object ParentCategory : Adapter<LessonQuery.ParentCategory> {
    public val RESPONSE_NAMES: List<String> = listOf("_id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonQuery.ParentCategory {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LessonQuery.ParentCategory(
        _id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LessonQuery.ParentCategory
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
    }
  }
}
