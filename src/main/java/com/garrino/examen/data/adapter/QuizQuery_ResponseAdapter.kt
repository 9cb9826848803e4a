/*
 * Converts the JSON response of the quiz query into the nested QuizQuery model objects and writes
 * those objects back as JSON. Each nested object has its own adapter, and each fromJson follows
 * the same pattern. It loops over reader.selectName with its RESPONSE_NAMES and keeps every
 * matched value in a local. Once the object has no names left, it builds the model and asserts the
 * required fields with !!. Parents reach their children through obj(), nullable() and list()
 * wrappers, so reading runs from Data to Quiz, then into exercises, questions, answers and assets,
 * and from Quiz into parent categories and related activities. toJson walks the same tree in list
 * order, and RelatedActivitiesDatum reads its buffered object twice: once for __typename, then
 * again for Lesson fields.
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
import com.garrino.examen.data.QuizQuery
import com.garrino.examen.data.type.AccessType
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.QuestionType
import com.garrino.examen.data.type.Status
import com.garrino.examen.data.type.adapter.AccessType_ResponseAdapter
import com.garrino.examen.data.type.adapter.Availability_ResponseAdapter
import com.garrino.examen.data.type.adapter.QuestionType_ResponseAdapter
import com.garrino.examen.data.type.adapter.Status_ResponseAdapter

/**
 * Holds one stateless singleton adapter per nested selection of the query, so a single instance
 * serves every parse and every write.
 */
object QuizQuery_ResponseAdapter {

  /**
   * Adapter for the top-level response data, whose only key is quiz.
   */
  object Data : Adapter<QuizQuery.Data> {
    /**
     * The position of each key in this list is the index selectName returns and the when branch
     * matches, so reordering a list without renumbering its branches would put values into the
     * wrong locals; the same holds for every RESPONSE_NAMES below.
     */
    val RESPONSE_NAMES: List<String> = listOf("quiz")

    /**
     * Reading stops when selectName returns -1 after the last name of the object, and keys outside
     * the list are skipped by the reader; quiz gets no assertion, so a missing key or a JSON null
     * yields Data(quiz = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizQuery.Data {
      var _quiz: QuizQuery.Quiz? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the JSON object around Quiz.fromJson, and nullable() turns a
          // JSON null into null without calling Quiz at all.
          0 -> _quiz = Quiz.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The model is built only after the loop, so keys are accepted in whatever order the
      // response lists them.
      return QuizQuery.Data(
        quiz = _quiz
      )
    }

    /**
     * Writes only the key and its value; the enclosing braces are left to the caller, as with
     * every toJson in this object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuizQuery.Data) {
      writer.name("quiz")
      Quiz.obj().nullable().toJson(writer, customScalarAdapters, value.quiz)
    }
  }

  /**
   * Adapter for the quiz object itself.
   */
  object Quiz : Adapter<QuizQuery.Quiz> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "title", "maximalScore", "successScore", "accessType", "exerciseListData", "parentCategories", "relatedActivitiesData")

    /**
     * _id, title, maximalScore and successScore are required and asserted with !! after the loop,
     * so if any of them is absent the whole parse fails with a NullPointerException; the other
     * four values may stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizQuery.Quiz {
      var __id: String? = null
      var _title: String? = null
      var _maximalScore: Int? = null
      var _successScore: Int? = null
      var _accessType: AccessType? = null
      var _exerciseListData: List<QuizQuery.ExerciseListDatum?>? = null
      var _parentCategories: List<QuizQuery.ParentCategory?>? = null
      var _relatedActivitiesData: List<QuizQuery.RelatedActivitiesDatum?>? = null
      while (true) {
        // Each match assigns its local, so a key that appears twice keeps the later value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _maximalScore = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _successScore = IntAdapter.fromJson(reader, customScalarAdapters)
          // accessType is nullable on the quiz, so an absent or null value leaves it null instead
          // of failing.
          4 -> _accessType = AccessType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // The wrappers apply from the outside in: nullable() for the whole array, list() to
          // iterate it, nullable() for each element and obj() to enter each object; for example
          // [null, {…}] gives a two-entry list whose first entry is null.
          5 -> _exerciseListData = ExerciseListDatum.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _parentCategories = ParentCategory.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so that RelatedActivitiesDatum can rewind and read the
          // same object a second time for its Lesson fields; the plain obj() used elsewhere does
          // not buffer.
          7 -> _relatedActivitiesData = RelatedActivitiesDatum.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only parentCategories is filtered: null entries are dropped, so [a, null, b] becomes [a,
      // b], while exerciseListData and relatedActivitiesData keep their null entries in place.
      return QuizQuery.Quiz(
        _id = __id!!,
        title = _title!!,
        maximalScore = _maximalScore!!,
        successScore = _successScore!!,
        accessType = _accessType,
        exerciseListData = _exerciseListData,
        parentCategories = _parentCategories?.filterNotNull(),
        relatedActivitiesData = _relatedActivitiesData
      )
    }

    /**
     * Writes all eight keys in RESPONSE_NAMES order through the same adapter chains used for
     * reading, and writes an explicit null for each absent optional value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuizQuery.Quiz) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("maximalScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.maximalScore)
      writer.name("successScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.successScore)
      writer.name("accessType")
      AccessType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.accessType)
      writer.name("exerciseListData")
      ExerciseListDatum.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.exerciseListData)
      writer.name("parentCategories")
      ParentCategory.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.parentCategories)
      writer.name("relatedActivitiesData")
      RelatedActivitiesDatum.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.relatedActivitiesData)
    }
  }

  /**
   * Adapter for one exercise inside exerciseListData.
   */
  object ExerciseListDatum : Adapter<QuizQuery.ExerciseListDatum> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "text", "containsLatex", "okulusAssets", "questionsData")

    /**
     * _id and containsLatex are required and asserted after the loop; text may be null and both
     * lists may be absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizQuery.ExerciseListDatum {
      var __id: String? = null
      var _text: String? = null
      var _containsLatex: Boolean? = null
      var _okulusAssets: List<QuizQuery.OkulusAsset?>? = null
      var _questionsData: List<QuizQuery.QuestionsDatum?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null for text, unlike the StringAdapter used for
          // the required _id.
          1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // containsLatex is asserted with !!, so an exercise that lacks the key fails the whole
          // parse.
          2 -> _containsLatex = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Exercise assets use OkulusAsset, question assets use OkulusAsset1 and answer assets
          // use OkulusAsset2; the three read the same keys but return different model types, so
          // one cannot stand in for another.
          3 -> _okulusAssets = OkulusAsset.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _questionsData = QuestionsDatum.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuizQuery.ExerciseListDatum(
        _id = __id!!,
        text = _text,
        containsLatex = _containsLatex!!,
        okulusAssets = _okulusAssets,
        questionsData = _questionsData
      )
    }

    /**
     * Writes the five keys in list order, with explicit nulls for a missing text or list.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuizQuery.ExerciseListDatum) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("containsLatex")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.containsLatex)
      writer.name("okulusAssets")
      OkulusAsset.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.okulusAssets)
      writer.name("questionsData")
      QuestionsDatum.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.questionsData)
    }
  }

  /**
   * Adapter for an asset attached to an exercise.
   */
  object OkulusAsset : Adapter<QuizQuery.OkulusAsset> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "mime", "s3swhUrl")

    /**
     * _id and s3swhUrl are required and mime is optional, so a missing s3swhUrl fails at the !!
     * below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizQuery.OkulusAsset {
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
      return QuizQuery.OkulusAsset(
        _id = __id!!,
        mime = _mime,
        s3swhUrl = _s3swhUrl!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuizQuery.OkulusAsset) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("mime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
      writer.name("s3swhUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
    }
  }

  /**
   * Adapter for one question of an exercise.
   */
  object QuestionsDatum : Adapter<QuizQuery.QuestionsDatum> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "text", "score", "type", "explanation", "okulusAssets", "possibleAnswers")

    /**
     * Four of the seven values are required and asserted below: _id, score, type and explanation;
     * text, okulusAssets and possibleAnswers may be missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizQuery.QuestionsDatum {
      var __id: String? = null
      var _text: String? = null
      var _score: QuizQuery.Score? = null
      var _type: QuestionType? = null
      var _explanation: QuizQuery.Explanation? = null
      var _okulusAssets: List<QuizQuery.OkulusAsset1?>? = null
      var _possibleAnswers: List<QuizQuery.PossibleAnswer?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // score and explanation go through obj() without nullable(), so a JSON null for either
          // reaches obj(), which expects an object, instead of being mapped to null.
          2 -> _score = Score.obj().fromJson(reader, customScalarAdapters)
          // type is a required enum with no nullable() wrapper, and its absence fails at the !!
          // below.
          3 -> _type = QuestionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> _explanation = Explanation.obj().fromJson(reader, customScalarAdapters)
          5 -> _okulusAssets = OkulusAsset1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _possibleAnswers = PossibleAnswer.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // possibleAnswers is filtered like parentCategories, so [x, null] becomes [x], while
      // okulusAssets keeps its null entries.
      return QuizQuery.QuestionsDatum(
        _id = __id!!,
        text = _text,
        score = _score!!,
        type = _type!!,
        explanation = _explanation!!,
        okulusAssets = _okulusAssets,
        possibleAnswers = _possibleAnswers?.filterNotNull()
      )
    }

    /**
     * score and explanation are written through obj() without nullable(), matching their non-null
     * model fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuizQuery.QuestionsDatum) {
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
      OkulusAsset1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.okulusAssets)
      writer.name("possibleAnswers")
      PossibleAnswer.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.possibleAnswers)
    }
  }

  /**
   * Adapter for a question's score object, whose single key success is required.
   */
  object Score : Adapter<QuizQuery.Score> {
    val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizQuery.Score {
      var _success: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // success is read as a Double, so an integer such as 2 in the JSON arrives as 2.0.
          0 -> _success = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuizQuery.Score(
        success = _success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuizQuery.Score) {
      writer.name("success")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  /**
   * Adapter for a question's explanation; its text is required, unlike the nullable text on
   * exercises, questions and answers.
   */
  object Explanation : Adapter<QuizQuery.Explanation> {
    val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizQuery.Explanation {
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuizQuery.Explanation(
        text = _text!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuizQuery.Explanation) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Reads the same keys under the same rules as OkulusAsset, but builds QuizQuery.OkulusAsset1 for
   * assets attached to a question.
   */
  object OkulusAsset1 : Adapter<QuizQuery.OkulusAsset1> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "mime", "s3swhUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizQuery.OkulusAsset1 {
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
      return QuizQuery.OkulusAsset1(
        _id = __id!!,
        mime = _mime,
        s3swhUrl = _s3swhUrl!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuizQuery.OkulusAsset1) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("mime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
      writer.name("s3swhUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
    }
  }

  /**
   * Adapter for one possible answer of a question.
   */
  object PossibleAnswer : Adapter<QuizQuery.PossibleAnswer> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "text", "isCorrect", "gapIndex", "okulusAssets")

    /**
     * _id and isCorrect are required; text, gapIndex and okulusAssets may be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizQuery.PossibleAnswer {
      var __id: String? = null
      var _text: String? = null
      var _isCorrect: Boolean? = null
      var _gapIndex: String? = null
      var _okulusAssets: List<QuizQuery.OkulusAsset2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isCorrect = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // gapIndex is kept as an optional string, and no numeric parsing happens here.
          3 -> _gapIndex = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _okulusAssets = OkulusAsset2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuizQuery.PossibleAnswer(
        _id = __id!!,
        text = _text,
        isCorrect = _isCorrect!!,
        gapIndex = _gapIndex,
        okulusAssets = _okulusAssets
      )
    }

    /**
     * Writes the five keys in list order, with explicit nulls for the optional ones.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuizQuery.PossibleAnswer) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("isCorrect")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCorrect)
      writer.name("gapIndex")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gapIndex)
      writer.name("okulusAssets")
      OkulusAsset2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.okulusAssets)
    }
  }

  /**
   * Reads the same keys under the same rules as OkulusAsset, but builds QuizQuery.OkulusAsset2 for
   * assets attached to an answer.
   */
  object OkulusAsset2 : Adapter<QuizQuery.OkulusAsset2> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "mime", "s3swhUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizQuery.OkulusAsset2 {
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
      return QuizQuery.OkulusAsset2(
        _id = __id!!,
        mime = _mime,
        s3swhUrl = _s3swhUrl!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuizQuery.OkulusAsset2) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("mime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
      writer.name("s3swhUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
    }
  }

  /**
   * Adapter for one entry of a quiz's parentCategories.
   */
  object ParentCategory : Adapter<QuizQuery.ParentCategory> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "slug", "status", "platformAvailability", "parent")

    /**
     * _id, slug, status and platformAvailability are all required; only parent may be absent or
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizQuery.ParentCategory {
      var __id: String? = null
      var _slug: String? = null
      var _status: Status? = null
      var _platformAvailability: QuizQuery.PlatformAvailability? = null
      var _parent: QuizQuery.Parent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _status = Status_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // platformAvailability is a required nested object read without nullable(), while parent
          // below is wrapped in nullable() and can come back null.
          3 -> _platformAvailability = PlatformAvailability.obj().fromJson(reader, customScalarAdapters)
          4 -> _parent = Parent.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuizQuery.ParentCategory(
        _id = __id!!,
        slug = _slug!!,
        status = _status!!,
        platformAvailability = _platformAvailability!!,
        parent = _parent
      )
    }

    /**
     * Writes the five keys in list order, including an explicit null for a missing parent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuizQuery.ParentCategory) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("status")
      Status_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("platformAvailability")
      PlatformAvailability.obj().toJson(writer, customScalarAdapters, value.platformAvailability)
      writer.name("parent")
      Parent.obj().nullable().toJson(writer, customScalarAdapters, value.parent)
    }
  }

  /**
   * Adapter for a category's availability object; its single mobile value is a required enum.
   */
  object PlatformAvailability : Adapter<QuizQuery.PlatformAvailability> {
    val RESPONSE_NAMES: List<String> = listOf("mobile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizQuery.PlatformAvailability {
      var _mobile: Availability? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _mobile = Availability_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuizQuery.PlatformAvailability(
        mobile = _mobile!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuizQuery.PlatformAvailability) {
      writer.name("mobile")
      Availability_ResponseAdapter.toJson(writer, customScalarAdapters, value.mobile)
    }
  }

  /**
   * Adapter for a category's parent reference, which holds only the required _id and slug.
   */
  object Parent : Adapter<QuizQuery.Parent> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizQuery.Parent {
      var __id: String? = null
      var _slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuizQuery.Parent(
        _id = __id!!,
        slug = _slug!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuizQuery.Parent) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }

  /**
   * Adapter for a related activity whose fields depend on its runtime type; __typename is the only
   * key it reads itself.
   */
  object RelatedActivitiesDatum : Adapter<QuizQuery.RelatedActivitiesDatum> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Makes two passes over one object: the loop reads __typename and skips every other key, and
     * then, for a Lesson, OnLesson reads the remaining keys after a rewind; the obj(true) wrapper
     * in Quiz supplies the buffered, rewindable object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizQuery.RelatedActivitiesDatum {
      var _onLesson: QuizQuery.OnLesson? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws an IllegalStateException with this message when the response has no
      // __typename, because the type test below cannot run without it.
      check(__typename != null) {
         "__typename was not found"
      }
      // The Lesson fragment is read again from the start of the buffered object
      if (possibleTypes("Lesson").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // After the first loop the reader sits past the object's last name, so without this rewind
        // OnLesson would find no names and fail on its first !!.
        reader.rewind()
        _onLesson = OnLesson.fromJson(reader, customScalarAdapters)
      }
      // For any __typename other than Lesson, onLesson stays null and only the typename is kept.
      return QuizQuery.RelatedActivitiesDatum(
        __typename = __typename,
        onLesson = _onLesson
      )
    }

    /**
     * Writes __typename and then, for a lesson, the OnLesson keys into the same object, so the
     * fragment ends up flat in one JSON object, as it was read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuizQuery.RelatedActivitiesDatum) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When onLesson is null only __typename is written.
      value.onLesson?.let { OnLesson.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reads the Lesson-specific keys without opening an object of its own, because
   * RelatedActivitiesDatum calls it on an object that is already open and rewound.
   */
  object OnLesson : Adapter<QuizQuery.OnLesson> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "accessType", "status")

    /**
     * Only _id is required; accessType and status are nullable here, unlike the required status on
     * ParentCategory.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuizQuery.OnLesson {
      var __id: String? = null
      var _accessType: AccessType? = null
      var _status: Status? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _accessType = AccessType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuizQuery.OnLesson(
        _id = __id!!,
        accessType = _accessType,
        status = _status
      )
    }

    /**
     * Writes only keys and values, since RelatedActivitiesDatum.toJson calls it inside the object
     * it has already opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuizQuery.OnLesson) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("accessType")
      AccessType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.accessType)
      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    }
  }
}
