/*
 * Converts the JSON response of the random quiz query into the nested RandomQuizQuery model
 * objects, and writes those objects back to JSON. Each nested object has its own adapter, and the
 * adapters call each other in the same nesting as the JSON: Data reads RandomQuiz, RandomQuiz
 * reads exercises, categories and related activities, and so on down to the asset and availability
 * leaves. Every fromJson collects fields into local nullable variables, loops until the reader
 * stops yielding known names, then builds the model. Every toJson writes the same fields in a
 * fixed order.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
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
import com.garrino.examen.data.RandomQuizQuery
import com.garrino.examen.data.type.AccessType
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.QuestionType
import com.garrino.examen.data.type.Status
import com.garrino.examen.data.type.adapter.AccessType_ResponseAdapter
import com.garrino.examen.data.type.adapter.Availability_ResponseAdapter
import com.garrino.examen.data.type.adapter.QuestionType_ResponseAdapter
import com.garrino.examen.data.type.adapter.Status_ResponseAdapter

/**
 * The adapters in this object hold no state, so any of them can be reused across calls and threads
 * as long as each call gets its own reader or writer.
 */
public object RandomQuizQuery_ResponseAdapter {

  /**
   * Root adapter: it is the entry point whose fromJson yields the whole parsed tree and whose
   * toJson writes the top-level fields.
   */
  public object Data : Adapter<RandomQuizQuery.Data> {

    /**
     * Fields can arrive in any order, because each one is routed by its index in RESPONSE_NAMES
     * rather than by position; if a key repeats, the last value wins.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RandomQuizQuery.Data {
      // Stays null if the key is absent, so a response with no randomQuizzes field gives Data with
      // a null list rather than an error.
      var _randomQuizzes: List<RandomQuizQuery.RandomQuiz?>? = null

      while (true) {
        // selectName gives the index of the next known name in RESPONSE_NAMES; any other result
        // ends the loop, which is how the end of the object is detected.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads an optional JSON array whose entries may each be null, and it
          // wraps every entry as an object; for example, [ {..}, null ] becomes a two-element list
          // containing one null.
          0 -> _randomQuizzes = RandomQuiz.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // filterNotNull drops null entries while keeping a null list as null; for example, [q1,
      // null, q2] becomes [q1, q2], and an empty array stays empty.
      return RandomQuizQuery.Data(
        randomQuizzes = _randomQuizzes?.filterNotNull()
      )
    }

    /**
     * Writes only the field names and values. The enclosing beginObject and endObject come from
     * the caller, or from the obj() wrapper when this adapter is nested.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RandomQuizQuery.Data
    ) {
      // The name must be written before its value, because JsonWriter pairs each value with the
      // most recently written name.
      writer.name("randomQuizzes")
      RandomQuiz.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.randomQuizzes)
    }

    /**
     * The list order defines the indices matched in fromJson, so adding or reordering a name means
     * updating the when branches to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf("randomQuizzes")
  }

  /**
   * Adapter for one quiz. The four scalar fields are required, while accessType and the three
   * lists are optional.
   */
  public object RandomQuiz : Adapter<RandomQuizQuery.RandomQuiz> {

    /**
     * Required fields are held as nullable locals and checked with !! only at the end, so a
     * missing required field surfaces as a NullPointerException when the model is built.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RandomQuizQuery.RandomQuiz {
      var __id: String? = null
      var title: String? = null
      var maximalScore: Int? = null
      var successScore: Int? = null
      var accessType: AccessType? = null
      var exerciseListData: List<RandomQuizQuery.ExerciseListDatum?>? = null
      var parentCategories: List<RandomQuizQuery.ParentCategory?>? = null
      var relatedActivitiesData: List<RandomQuizQuery.RelatedActivitiesDatum?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> maximalScore = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> successScore = IntAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is wrapped in nullable(), so a JSON null gives a null accessType
          // instead of failing.
          4 -> accessType = AccessType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> exerciseListData = ExerciseListDatum.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> parentCategories = ParentCategory.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) reads each activity in a form that can be rewound, which
          // RelatedActivitiesDatum.fromJson relies on when it reads the same object a second time
          // for its Lesson fields.
          7 -> relatedActivitiesData = RelatedActivitiesDatum.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any of _id, title, maximalScore or successScore missing from the JSON throws here; this
      // happens after the whole object has been consumed, so the reader is already past it.
      return RandomQuizQuery.RandomQuiz(
        _id = __id!!,
        title = title!!,
        maximalScore = maximalScore!!,
        successScore = successScore!!,
        accessType = accessType,
        exerciseListData = exerciseListData?.filterNotNull(),
        parentCategories = parentCategories?.filterNotNull(),
        relatedActivitiesData = relatedActivitiesData?.filterNotNull()
      )
    }

    /**
     * Writes null lists as JSON null and writes list elements through the same chains used for
     * reading, so output has the same shape the reader accepts.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RandomQuizQuery.RandomQuiz
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("maximalScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.maximalScore)
      writer.name("successScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.successScore)
      writer.name("accessType")
      AccessType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.accessType)
      writer.name("exerciseListData")
      ExerciseListDatum.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.exerciseListData)
      writer.name("parentCategories")
      ParentCategory.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.parentCategories)
      writer.name("relatedActivitiesData")
      RelatedActivitiesDatum.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.relatedActivitiesData)
    }

    /**
     * The indices match the when branches in fromJson: 0 is _id and 7 is relatedActivitiesData.
     */
    public val RESPONSE_NAMES: List<String> = listOf("_id", "title", "maximalScore", "successScore",
        "accessType", "exerciseListData", "parentCategories", "relatedActivitiesData")
  }

  /**
   * Adapter for one exercise inside a quiz; text may be null, while _id and containsLatex are
   * required.
   */
  public object ExerciseListDatum : Adapter<RandomQuizQuery.ExerciseListDatum> {

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RandomQuizQuery.ExerciseListDatum {
      var __id: String? = null
      var text: String? = null
      var containsLatex: Boolean? = null
      var okulusAssets: List<RandomQuizQuery.OkulusAsset?>? = null
      var questionsData: List<RandomQuizQuery.QuestionsDatum?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null here, whereas StringAdapter on _id does not.
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter is not wrapped in nullable(), so a JSON null for containsLatex fails
          // while reading, not at the !! below.
          2 -> containsLatex = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> okulusAssets = OkulusAsset.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> questionsData = QuestionsDatum.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The two nested lists go through filterNotNull, so null entries from the server never reach
      // the model.
      return RandomQuizQuery.ExerciseListDatum(
        _id = __id!!,
        text = text,
        containsLatex = containsLatex!!,
        okulusAssets = okulusAssets?.filterNotNull(),
        questionsData = questionsData?.filterNotNull()
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RandomQuizQuery.ExerciseListDatum
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("containsLatex")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.containsLatex)
      writer.name("okulusAssets")
      OkulusAsset.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.okulusAssets)
      writer.name("questionsData")
      QuestionsDatum.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.questionsData)
    }

    public val RESPONSE_NAMES: List<String> = listOf("_id", "text", "containsLatex", "okulusAssets",
        "questionsData")
  }

  /**
   * Asset reference attached directly to an exercise. OkulusAsset1 and OkulusAsset2 read the same
   * three fields into their own model types.
   */
  public object OkulusAsset : Adapter<RandomQuizQuery.OkulusAsset> {

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RandomQuizQuery.OkulusAsset {
      var __id: String? = null
      var mime: String? = null
      var s3swhUrl: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __id and s3swhUrl are required and mime is optional, which the !! checks in the
          // constructor below enforce.
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> s3swhUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RandomQuizQuery.OkulusAsset(
        _id = __id!!,
        mime = mime,
        s3swhUrl = s3swhUrl!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RandomQuizQuery.OkulusAsset
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("mime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
      writer.name("s3swhUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
    }

    public val RESPONSE_NAMES: List<String> = listOf("_id", "mime", "s3swhUrl")
  }

  /**
   * Adapter for one question within an exercise; score, type and explanation are required single
   * objects, while the asset and answer lists are optional.
   */
  public object QuestionsDatum : Adapter<RandomQuizQuery.QuestionsDatum> {

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RandomQuizQuery.QuestionsDatum {
      var __id: String? = null
      var text: String? = null
      var score: RandomQuizQuery.Score? = null
      var type: QuestionType? = null
      var explanation: RandomQuizQuery.Explanation? = null
      var okulusAssets: List<RandomQuizQuery.OkulusAsset1?>? = null
      var possibleAnswers: List<RandomQuizQuery.PossibleAnswer?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Score.obj() is not made nullable, so a JSON null for score fails as it is read.
          2 -> score = Score.obj().fromJson(reader, customScalarAdapters)
          // The question type is read through its enum adapter with no nullable wrapper, so a null
          // type is rejected.
          3 -> type = QuestionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Explanation is a required nested object; its own adapter in turn requires its text.
          4 -> explanation = Explanation.obj().fromJson(reader, customScalarAdapters)
          5 -> okulusAssets = OkulusAsset1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> possibleAnswers = PossibleAnswer.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // score, type and explanation must all be present; if any of those keys is absent, building
      // the model throws.
      return RandomQuizQuery.QuestionsDatum(
        _id = __id!!,
        text = text,
        score = score!!,
        type = type!!,
        explanation = explanation!!,
        okulusAssets = okulusAssets?.filterNotNull(),
        possibleAnswers = possibleAnswers?.filterNotNull()
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RandomQuizQuery.QuestionsDatum
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("score")
      Score.obj().toJson(writer, customScalarAdapters, value.score)
      writer.name("type")
      QuestionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("explanation")
      Explanation.obj().toJson(writer, customScalarAdapters, value.explanation)
      writer.name("okulusAssets")
      OkulusAsset1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.okulusAssets)
      writer.name("possibleAnswers")
      PossibleAnswer.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.possibleAnswers)
    }

    public val RESPONSE_NAMES: List<String> = listOf("_id", "text", "score", "type", "explanation",
        "okulusAssets", "possibleAnswers")
  }

  /**
   * Wraps a single required success value read as a Double; a JSON number such as 1 is read as
   * 1.0.
   */
  public object Score : Adapter<RandomQuizQuery.Score> {

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RandomQuizQuery.Score {
      var _success: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing success key leaves _success null, and the !! below then throws.
          0 -> _success = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RandomQuizQuery.Score(
        success = _success!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RandomQuizQuery.Score
    ) {
      writer.name("success")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.success)
    }

    public val RESPONSE_NAMES: List<String> = listOf("success")
  }

  /**
   * Holds the required explanation text for a question; a missing text key throws when the model
   * is built.
   */
  public object Explanation : Adapter<RandomQuizQuery.Explanation> {

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RandomQuizQuery.Explanation {
      var text: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RandomQuizQuery.Explanation(
        text = text!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RandomQuizQuery.Explanation
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }

    public val RESPONSE_NAMES: List<String> = listOf("text")
  }

  /**
   * Asset reference attached to a question, with the same _id, mime and s3swhUrl rules as
   * OkulusAsset.
   */
  public object OkulusAsset1 : Adapter<RandomQuizQuery.OkulusAsset1> {

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RandomQuizQuery.OkulusAsset1 {
      var __id: String? = null
      var mime: String? = null
      var s3swhUrl: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> s3swhUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RandomQuizQuery.OkulusAsset1(
        _id = __id!!,
        mime = mime,
        s3swhUrl = s3swhUrl!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RandomQuizQuery.OkulusAsset1
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("mime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
      writer.name("s3swhUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
    }

    public val RESPONSE_NAMES: List<String> = listOf("_id", "mime", "s3swhUrl")
  }

  /**
   * Adapter for one answer choice; _id and isCorrect are required, while text, gapIndex and the
   * asset list may be null.
   */
  public object PossibleAnswer : Adapter<RandomQuizQuery.PossibleAnswer> {

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RandomQuizQuery.PossibleAnswer {
      var __id: String? = null
      var text: String? = null
      var isCorrect: Boolean? = null
      // gapIndex is read as a nullable string, not a number, so any value is kept exactly as sent.
      var gapIndex: String? = null
      var okulusAssets: List<RandomQuizQuery.OkulusAsset2?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isCorrect = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> gapIndex = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> okulusAssets = OkulusAsset2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isCorrect is required; an answer object without it throws here.
      return RandomQuizQuery.PossibleAnswer(
        _id = __id!!,
        text = text,
        isCorrect = isCorrect!!,
        gapIndex = gapIndex,
        okulusAssets = okulusAssets?.filterNotNull()
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RandomQuizQuery.PossibleAnswer
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("isCorrect")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCorrect)
      writer.name("gapIndex")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gapIndex)
      writer.name("okulusAssets")
      OkulusAsset2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.okulusAssets)
    }

    public val RESPONSE_NAMES: List<String> = listOf("_id", "text", "isCorrect", "gapIndex",
        "okulusAssets")
  }

  /**
   * Asset reference attached to an answer choice, with the same required and optional fields as
   * the other two asset adapters.
   */
  public object OkulusAsset2 : Adapter<RandomQuizQuery.OkulusAsset2> {

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RandomQuizQuery.OkulusAsset2 {
      var __id: String? = null
      var mime: String? = null
      var s3swhUrl: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> s3swhUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RandomQuizQuery.OkulusAsset2(
        _id = __id!!,
        mime = mime,
        s3swhUrl = s3swhUrl!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RandomQuizQuery.OkulusAsset2
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("mime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
      writer.name("s3swhUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
    }

    public val RESPONSE_NAMES: List<String> = listOf("_id", "mime", "s3swhUrl")
  }

  /**
   * Adapter for one category a quiz belongs to. It reads its own availability and an optional
   * parent that has the same shape apart from _id.
   */
  public object ParentCategory : Adapter<RandomQuizQuery.ParentCategory> {

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RandomQuizQuery.ParentCategory {
      var __id: String? = null
      var slug: String? = null
      var status: Status? = null
      var platformAvailability: RandomQuizQuery.PlatformAvailability? = null
      var parent: RandomQuizQuery.Parent? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // Status_ResponseAdapter is not wrapped in nullable() here, unlike in OnLesson, so a
          // category must carry a non-null status.
          2 -> status = Status_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> platformAvailability = PlatformAvailability.obj().fromJson(reader, customScalarAdapters)
          // The parent object is optional; a JSON null or a missing key both give a null parent.
          4 -> parent = Parent.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _id, slug, status and platformAvailability are required; only parent may be null.
      return RandomQuizQuery.ParentCategory(
        _id = __id!!,
        slug = slug!!,
        status = status!!,
        platformAvailability = platformAvailability!!,
        parent = parent
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RandomQuizQuery.ParentCategory
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("status")
      Status_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("platformAvailability")
      PlatformAvailability.obj().toJson(writer, customScalarAdapters,
          value.platformAvailability)
      writer.name("parent")
      // A null parent is written as JSON null rather than being left out, so the key is always
      // present in the output.
      Parent.obj().nullable().toJson(writer, customScalarAdapters,
          value.parent)
    }

    public val RESPONSE_NAMES: List<String> = listOf("_id", "slug", "status", "platformAvailability",
        "parent")
  }

  /**
   * Reads the required mobile availability of a category through its enum adapter.
   */
  public object PlatformAvailability : Adapter<RandomQuizQuery.PlatformAvailability> {

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RandomQuizQuery.PlatformAvailability {
      var mobile: Availability? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobile = Availability_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RandomQuizQuery.PlatformAvailability(
        mobile = mobile!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RandomQuizQuery.PlatformAvailability
    ) {
      writer.name("mobile")
      Availability_ResponseAdapter.toJson(writer, customScalarAdapters, value.mobile)
    }

    public val RESPONSE_NAMES: List<String> = listOf("mobile")
  }

  /**
   * Parent of a category. It is read with a PlatformAvailability1 type separate from the one used
   * by ParentCategory, but it holds the same single mobile field.
   */
  public object Parent : Adapter<RandomQuizQuery.Parent> {

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RandomQuizQuery.Parent {
      var slug: String? = null
      var status: Status? = null
      var platformAvailability: RandomQuizQuery.PlatformAvailability1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = Status_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> platformAvailability = PlatformAvailability1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three parent fields are required once a parent object is present.
      return RandomQuizQuery.Parent(
        slug = slug!!,
        status = status!!,
        platformAvailability = platformAvailability!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RandomQuizQuery.Parent
    ) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("status")
      Status_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("platformAvailability")
      PlatformAvailability1.obj().toJson(writer, customScalarAdapters,
          value.platformAvailability)
    }

    public val RESPONSE_NAMES: List<String> = listOf("slug", "status", "platformAvailability")
  }

  /**
   * Same content as PlatformAvailability, bound to the model type used under Parent.
   */
  public object PlatformAvailability1 : Adapter<RandomQuizQuery.PlatformAvailability1> {

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RandomQuizQuery.PlatformAvailability1 {
      var mobile: Availability? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobile = Availability_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RandomQuizQuery.PlatformAvailability1(
        mobile = mobile!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RandomQuizQuery.PlatformAvailability1
    ) {
      writer.name("mobile")
      Availability_ResponseAdapter.toJson(writer, customScalarAdapters, value.mobile)
    }

    public val RESPONSE_NAMES: List<String> = listOf("mobile")
  }

  /**
   * Polymorphic related activity. It first reads only __typename, then, when the type is Lesson,
   * reads the Lesson-specific fields from the same JSON object.
   */
  public object RelatedActivitiesDatum : Adapter<RandomQuizQuery.RelatedActivitiesDatum> {

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RandomQuizQuery.RelatedActivitiesDatum {
      // On this first pass, names other than __typename are passed over by selectName, so the
      // Lesson fields are not read yet.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The type name drives the branch below, so its absence is reported with an
      // IllegalStateException instead of a NullPointerException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Stays null for any type name other than Lesson, so non-Lesson activities carry only their
      // __typename.
      var _onLesson: RandomQuizQuery.OnLesson? = null
      // This is true when __typename matches the Lesson type; for example, "Lesson" reads the
      // fragment, while any other name skips it.
      if (possibleTypes("Lesson").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // The fragment fields live in the same JSON object, so read it again from the start
        reader.rewind()
        // On the rewound object, OnLesson skips __typename and picks up _id, accessType and
        // status. Without the rewind it would find no names and fail on its required _id.
        _onLesson = OnLesson.fromJson(reader, customScalarAdapters)
      }

      // The typename is already checked as non-null above, so it is passed through directly, with
      // onLesson set only for Lesson activities.
      return RandomQuizQuery.RelatedActivitiesDatum(
        __typename = __typename,
        onLesson = _onLesson
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RandomQuizQuery.RelatedActivitiesDatum
    ) {
      // __typename is written first so that a reader can decide the type before it reaches the
      // Lesson fields.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The Lesson fields are written into the same JSON object as __typename, not into a nested
      // object, which matches how fromJson reads them with rewind.
      if (value.onLesson != null) {
        OnLesson.toJson(writer, customScalarAdapters, value.onLesson)
      }
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads the Lesson-specific fields of a related activity; it is called only from
   * RelatedActivitiesDatum on a rewound reader.
   */
  public object OnLesson : Adapter<RandomQuizQuery.OnLesson> {

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RandomQuizQuery.OnLesson {
      var __id: String? = null
      var accessType: AccessType? = null
      var status: Status? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Both accessType and status are nullable here, so a Lesson with null values for either
          // still parses; only _id is required.
          1 -> accessType = AccessType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only _id is forced with !!; the two enum fields pass through as read.
      return RandomQuizQuery.OnLesson(
        _id = __id!!,
        accessType = accessType,
        status = status
      )
    }

    /**
     * Writes fields without beginObject or endObject, because RelatedActivitiesDatum calls this
     * inside an object it already has open.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RandomQuizQuery.OnLesson
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("accessType")
      AccessType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.accessType)
      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    }

    /**
     * These names must not include __typename, which RelatedActivitiesDatum has already read; it
     * is skipped on the second pass.
     */
    public val RESPONSE_NAMES: List<String> = listOf("_id", "accessType", "status")
  }
}
