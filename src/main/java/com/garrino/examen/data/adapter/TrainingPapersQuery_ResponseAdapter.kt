/*
 * Converts the JSON response of TrainingPapersQuery into its Kotlin model objects and back, with
 * one adapter object per nested selection. Data reads the top-level field and passes it to
 * TrainingPapersFromCategory, which reads a list of Data1 papers plus a Meta paging block. Each
 * Data1 calls Document, OkulusAsset1, AssetLink and RelatedActivitiesDatum, which lead on to
 * OkulusAsset, Media, OnQuiz and ParentCategory. Every fromJson collects fields into local
 * nullable variables in whatever order the reader delivers them and builds the model only after
 * the object ends, while every toJson writes its fields in a fixed order. The adapters hold no
 * state of their own: the reader, writer and CustomScalarAdapters are passed down through each
 * call.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.garrino.examen.data.TrainingPapersQuery
import com.garrino.examen.data.type.AccessType
import com.garrino.examen.data.type.PastPaperType
import com.garrino.examen.data.type.Status
import com.garrino.examen.data.type.adapter.AccessType_ResponseAdapter
import com.garrino.examen.data.type.adapter.PastPaperType_ResponseAdapter
import com.garrino.examen.data.type.adapter.Status_ResponseAdapter

/**
 * Groups the adapters as nested objects so each can refer to the others by short name; none holds
 * mutable state, so one instance of each serves every call.
 */
public object TrainingPapersQuery_ResponseAdapter {
  /**
   * Root adapter for the query's data object; its single field may be null, in which case the
   * result carries null instead of failing.
   */
  public object Data : Adapter<TrainingPapersQuery.Data> {
    /**
     * The index of a name in this list is what selectName returns and what the when branches match
     * on, so reordering entries without renumbering the branches would send values to the wrong
     * variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("trainingPapersFromCategory")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrainingPapersQuery.Data {
      var _trainingPapersFromCategory: TrainingPapersQuery.TrainingPapersFromCategory? = null

      // selectName gives the position of the next known name in RESPONSE_NAMES, and any other
      // result ends the loop, which is how reading stops once the object's fields run out; a field
      // that never appears leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the braces of the nested object, and nullable() turns a JSON null into a
          // Kotlin null before TrainingPapersFromCategory sees it.
          0 -> _trainingPapersFromCategory = TrainingPapersFromCategory.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TrainingPapersQuery.Data(
        trainingPapersFromCategory = _trainingPapersFromCategory
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrainingPapersQuery.Data
    ) {
      // Writes only the field; the enclosing braces come from whatever wraps this adapter, and the
      // name must match RESPONSE_NAMES so that fromJson can read the output back.
      writer.name("trainingPapersFromCategory")
      TrainingPapersFromCategory.obj().nullable().toJson(writer, customScalarAdapters, value.trainingPapersFromCategory)
    }
  }

  /**
   * Reads one page of papers: an optional list of Data1 entries plus a required Meta block.
   */
  public object TrainingPapersFromCategory : Adapter<TrainingPapersQuery.TrainingPapersFromCategory> {
    public val RESPONSE_NAMES: List<String> = listOf("data", "meta")

    /**
     * A variable that is still null after the loop means its field was absent or, for data,
     * explicitly null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrainingPapersQuery.TrainingPapersFromCategory {
      var _data: List<TrainingPapersQuery.Data1?>? = null
      var _meta: TrainingPapersQuery.Meta? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapters are wrapped inside out: each element may be null, the array is a list of
          // those elements, and the whole array may itself be null; for example [p1, null, p2]
          // reads as a three-entry list with a null in the middle.
          0 -> _data = Data1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _meta = Meta.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // filterNotNull drops null entries, so the three-entry example becomes [p1, p2], and a null
      // array stays null; meta is required, so if it never arrived !! throws NullPointerException
      // and the whole parse fails.
      return TrainingPapersQuery.TrainingPapersFromCategory(
        data = _data?.filterNotNull(),
        meta = _meta!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrainingPapersQuery.TrainingPapersFromCategory
    ) {
      writer.name("data")
      // Because filterNotNull ran on read, the list written here has no null entries even though
      // the adapter allows them, so a round trip does not bring back entries that were dropped.
      Data1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.data)

      writer.name("meta")
      Meta.obj().toJson(writer, customScalarAdapters, value.meta)
    }
  }

  /**
   * Adapts one paper entry with thirteen fields; _id, title, isOfficial and accessType are
   * required, and the rest may be null or absent.
   */
  public object Data1 : Adapter<TrainingPapersQuery.Data1> {
    public val RESPONSE_NAMES: List<String> = listOf("_id", "learningId", "title", "status",
        "document", "year", "type", "isOfficial", "html", "okulusAssets", "accessType",
        "assetLinks", "relatedActivitiesData")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrainingPapersQuery.Data1 {
      var __id: String? = null
      var _learningId: Int? = null
      var _title: String? = null
      var _status: Status? = null
      var _document: TrainingPapersQuery.Document? = null
      var _year: Int? = null
      var _type: PastPaperType? = null
      var _isOfficial: Boolean? = null
      var _html: String? = null
      var _okulusAssets: List<TrainingPapersQuery.OkulusAsset1?>? = null
      var _accessType: AccessType? = null
      var _assetLinks: List<TrainingPapersQuery.AssetLink?>? = null
      var _relatedActivitiesData: List<TrainingPapersQuery.RelatedActivitiesDatum?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The non-nullable adapters here (StringAdapter, BooleanAdapter and the plain AccessType
          // adapter) match the four fields unwrapped with !! below; every other field goes through
          // a nullable variant.
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _learningId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Enum fields go through their own response adapters, and nullable() wraps them so that
          // a JSON null becomes a null Status instead of reaching the enum adapter.
          3 -> _status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> _document = Document.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _type = PastPaperType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          7 -> _isOfficial = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _html = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _okulusAssets = OkulusAsset1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // accessType is read without nullable(), unlike status and type here and unlike
          // accessType in OnQuiz, so a JSON null is not accepted for this field.
          10 -> _accessType = AccessType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          11 -> _assetLinks = AssetLink.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) asks for the buffered form of each element, which
          // RelatedActivitiesDatum.fromJson relies on when it calls reader.rewind() to read the
          // same object a second time.
          12 -> _relatedActivitiesData = RelatedActivitiesDatum.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException when its required field was absent, so one incomplete
      // entry ends the parse of the whole response; the list fields lose their null entries, for
      // example okulusAssets [a, null] becomes [a].
      return TrainingPapersQuery.Data1(
        _id = __id!!,
        learningId = _learningId,
        title = _title!!,
        status = _status,
        document = _document,
        year = _year,
        type = _type,
        isOfficial = _isOfficial!!,
        html = _html,
        okulusAssets = _okulusAssets?.filterNotNull(),
        accessType = _accessType!!,
        assetLinks = _assetLinks?.filterNotNull(),
        relatedActivitiesData = _relatedActivitiesData?.filterNotNull()
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrainingPapersQuery.Data1
    ) {
      // Fields are written in RESPONSE_NAMES order, each with the same adapter chain fromJson
      // used, so the output can be fed back through fromJson.
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("learningId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.learningId)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)

      writer.name("document")
      Document.obj().nullable().toJson(writer, customScalarAdapters, value.document)

      writer.name("year")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year)

      writer.name("type")
      PastPaperType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)

      writer.name("isOfficial")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isOfficial)

      writer.name("html")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.html)

      writer.name("okulusAssets")
      OkulusAsset1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.okulusAssets)

      writer.name("accessType")
      // Uses the non-nullable adapter, which matches the non-null accessType that fromJson
      // guaranteed with !!.
      AccessType_ResponseAdapter.toJson(writer, customScalarAdapters, value.accessType)

      writer.name("assetLinks")
      AssetLink.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.assetLinks)

      writer.name("relatedActivitiesData")
      // Uses the same obj(true) form as on read; for an entry whose onQuiz is null, only
      // __typename is written inside it.
      RelatedActivitiesDatum.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.relatedActivitiesData)
    }
  }

  /**
   * Wraps a single optional okulusAsset object; an absent or null field gives a Document whose
   * okulusAsset is null.
   */
  public object Document : Adapter<TrainingPapersQuery.Document> {
    public val RESPONSE_NAMES: List<String> = listOf("okulusAsset")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrainingPapersQuery.Document {
      var _okulusAsset: TrainingPapersQuery.OkulusAsset? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _okulusAsset = OkulusAsset.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TrainingPapersQuery.Document(
        okulusAsset = _okulusAsset
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrainingPapersQuery.Document
    ) {
      writer.name("okulusAsset")
      OkulusAsset.obj().nullable().toJson(writer, customScalarAdapters, value.okulusAsset)
    }
  }

  /**
   * Asset reached through Document, with a required _id and a nullable mime; unlike OkulusAsset1,
   * it has no s3swhUrl.
   */
  public object OkulusAsset : Adapter<TrainingPapersQuery.OkulusAsset> {
    public val RESPONSE_NAMES: List<String> = listOf("_id", "mime")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrainingPapersQuery.OkulusAsset {
      var __id: String? = null
      var _mime: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing _id throws NullPointerException through !!, while a missing mime just stays
      // null.
      return TrainingPapersQuery.OkulusAsset(
        _id = __id!!,
        mime = _mime
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrainingPapersQuery.OkulusAsset
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("mime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
    }
  }

  /**
   * Asset entry from a paper's okulusAssets list; s3swhUrl is required here along with _id.
   */
  public object OkulusAsset1 : Adapter<TrainingPapersQuery.OkulusAsset1> {
    public val RESPONSE_NAMES: List<String> = listOf("_id", "mime", "s3swhUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrainingPapersQuery.OkulusAsset1 {
      var __id: String? = null
      var _mime: String? = null
      var _s3swhUrl: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _s3swhUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both _id and s3swhUrl must have arrived, and the absence of either throws; mime may be
      // absent.
      return TrainingPapersQuery.OkulusAsset1(
        _id = __id!!,
        mime = _mime,
        s3swhUrl = _s3swhUrl!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrainingPapersQuery.OkulusAsset1
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("mime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)

      writer.name("s3swhUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
    }
  }

  /**
   * One entry of assetLinks, holding an optional media object that may be absent or null.
   */
  public object AssetLink : Adapter<TrainingPapersQuery.AssetLink> {
    public val RESPONSE_NAMES: List<String> = listOf("media")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrainingPapersQuery.AssetLink {
      var _media: TrainingPapersQuery.Media? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _media = Media.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TrainingPapersQuery.AssetLink(
        media = _media
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrainingPapersQuery.AssetLink
    ) {
      writer.name("media")
      Media.obj().nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  /**
   * Both provider and url are nullable strings, so any subset of them, including none, gives a
   * Media with nulls in the missing places.
   */
  public object Media : Adapter<TrainingPapersQuery.Media> {
    public val RESPONSE_NAMES: List<String> = listOf("provider", "url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrainingPapersQuery.Media {
      var _provider: String? = null
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _provider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TrainingPapersQuery.Media(
        provider = _provider,
        url = _url
      )
    }

    /**
     * Writes both fields even when they are null, so a field that was absent on read comes back as
     * an explicit null on write.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrainingPapersQuery.Media
    ) {
      writer.name("provider")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.provider)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Polymorphic entry of relatedActivitiesData: only __typename is read directly, and the
   * Quiz-specific fields are read by OnQuiz in a second pass over the same object.
   */
  public object RelatedActivitiesDatum : Adapter<TrainingPapersQuery.RelatedActivitiesDatum> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrainingPapersQuery.RelatedActivitiesDatum {
      var _onQuiz: TrainingPapersQuery.OnQuiz? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename matches here; the Quiz fields are not in RESPONSE_NAMES, so this pass
          // does not keep them and leaves them for the second read.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without a typename the entry cannot be matched to a type, so the parse stops here with an
      // IllegalStateException carrying this message.
      check(__typename != null) {
        "__typename was not found"
      }

      // Re-read the buffered object as a Quiz fragment when the typename matches
      if (possibleTypes("Quiz").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename, customScalarAdapters.adapterContext, null)) {
        // rewind works only because the element adapter was built with obj(true); OnQuiz then
        // picks out its own fields from the start of the object, and __typename, which is not in
        // its RESPONSE_NAMES, is not kept.
        reader.rewind()
        _onQuiz = com.garrino.examen.data.adapter.TrainingPapersQuery_ResponseAdapter.OnQuiz.fromJson(reader, customScalarAdapters)
      }

      // For __typename "Quiz", the result carries both the typename and the OnQuiz fields; for any
      // other typename, onQuiz stays null and only the typename is kept.
      return TrainingPapersQuery.RelatedActivitiesDatum(
        __typename = __typename,
        onQuiz = _onQuiz
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrainingPapersQuery.RelatedActivitiesDatum
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // OnQuiz.toJson is called directly rather than through obj(), so its fields land in the same
      // JSON object as __typename instead of a nested one, mirroring how fromJson read them.
      if (value.onQuiz != null) {
        com.garrino.examen.data.adapter.TrainingPapersQuery_ResponseAdapter.OnQuiz.toJson(writer, customScalarAdapters, value.onQuiz)
      }
    }
  }

  /**
   * Quiz-specific fields of a related activity; _id, title, maximalScore, successScore and
   * questionCount are required, and the rest are optional.
   */
  public object OnQuiz : Adapter<TrainingPapersQuery.OnQuiz> {
    public val RESPONSE_NAMES: List<String> = listOf("_id", "title", "maximalScore", "successScore",
        "questionCount", "accessType", "exerciseList", "status", "parentCategories")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrainingPapersQuery.OnQuiz {
      var __id: String? = null
      var _title: String? = null
      var _maximalScore: Int? = null
      var _successScore: Int? = null
      var _questionCount: Int? = null
      var _accessType: AccessType? = null
      var _exerciseList: List<String?>? = null
      var _status: Status? = null
      var _parentCategories: List<TrainingPapersQuery.ParentCategory?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The scores and the question count use the non-null IntAdapter, so each must be present
          // as a non-null number.
          2 -> _maximalScore = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _successScore = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _questionCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Here accessType is nullable, unlike the required accessType of Data1, so the same enum
          // may be absent on a quiz.
          5 -> _accessType = AccessType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Both the elements and the list itself may be null; null exercise ids are dropped
          // below, for example ["e1", null] becomes ["e1"].
          6 -> _exerciseList = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          7 -> _status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          8 -> _parentCategories = ParentCategory.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Five !! checks make the parse fail if any required quiz field was absent, and that failure
      // carries up through the enclosing paper entry.
      return TrainingPapersQuery.OnQuiz(
        _id = __id!!,
        title = _title!!,
        maximalScore = _maximalScore!!,
        successScore = _successScore!!,
        questionCount = _questionCount!!,
        accessType = _accessType,
        exerciseList = _exerciseList?.filterNotNull(),
        status = _status,
        parentCategories = _parentCategories?.filterNotNull()
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrainingPapersQuery.OnQuiz
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("maximalScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.maximalScore)

      writer.name("successScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.successScore)

      writer.name("questionCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.questionCount)

      writer.name("accessType")
      AccessType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.accessType)

      writer.name("exerciseList")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.exerciseList)

      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)

      writer.name("parentCategories")
      ParentCategory.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.parentCategories)
    }
  }

  /**
   * Only the category's _id is read, and it is required.
   */
  public object ParentCategory : Adapter<TrainingPapersQuery.ParentCategory> {
    public val RESPONSE_NAMES: List<String> = listOf("_id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrainingPapersQuery.ParentCategory {
      var __id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TrainingPapersQuery.ParentCategory(
        _id = __id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrainingPapersQuery.ParentCategory
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
    }
  }

  /**
   * Paging information for TrainingPapersFromCategory; both numbers are required and are taken as
   * given, with no check that currentPage lies within totalPages.
   */
  public object Meta : Adapter<TrainingPapersQuery.Meta> {
    public val RESPONSE_NAMES: List<String> = listOf("currentPage", "totalPages")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrainingPapersQuery.Meta {
      var _currentPage: Int? = null
      var _totalPages: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _currentPage = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _totalPages = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either number is absent, !! throws, and because meta is itself required, the parse of
      // the whole page fails.
      return TrainingPapersQuery.Meta(
        currentPage = _currentPage!!,
        totalPages = _totalPages!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrainingPapersQuery.Meta
    ) {
      // Both values are written back as plain ints in the order currentPage, then totalPages.
      writer.name("currentPage")
      IntAdapter.toJson(writer, customScalarAdapters, value.currentPage)

      writer.name("totalPages")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalPages)
    }
  }
}
