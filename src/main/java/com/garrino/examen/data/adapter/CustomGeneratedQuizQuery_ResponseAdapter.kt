/*
 * Turns the JSON response of the custom generated quiz query into CustomGeneratedQuizQuery model
 * objects, and writes those objects back out as JSON. Data is the entry point. Its fromJson reads
 * the customGeneratedQuiz field and hands each nested object to the matching adapter below:
 * exercises, questions, scores, explanations, answers and their assets. Each fromJson collects
 * fields into local nullable variables while selectName reports known names, then builds the
 * model, forcing required fields with !! and dropping null list elements. Each toJson writes every
 * field in the same order as its RESPONSE_NAMES, and the adapters are stateless objects that keep
 * nothing between calls.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.CustomGeneratedQuizQuery
import com.garrino.examen.data.type.QuestionType
import com.garrino.examen.data.type.adapter.QuestionType_ResponseAdapter

/**
 * Holds one adapter per selection level. Nested adapters refer to each other by name, so renaming
 * one means updating every obj() call that points at it.
 */
object CustomGeneratedQuizQuery_ResponseAdapter {
  object Data : Adapter<CustomGeneratedQuizQuery.Data> {
    /**
     * Each name's position is its branch number in fromJson. Reordering this list without changing
     * the when branches would put values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("customGeneratedQuiz")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomGeneratedQuizQuery.Data {
      var _customGeneratedQuiz: CustomGeneratedQuizQuery.CustomGeneratedQuiz? = null
      // Loops until selectName gives a result that no branch handles. Fields may arrive in any
      // order, and a field that never appears leaves its variable null.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter in the begin and end of a JSON object. nullable() lets a JSON
          // null here produce a null quiz instead of a failure.
          0 -> _customGeneratedQuiz = CustomGeneratedQuiz.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CustomGeneratedQuizQuery.Data(
        customGeneratedQuiz = _customGeneratedQuiz
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CustomGeneratedQuizQuery.Data
    ) {
      writer.name("customGeneratedQuiz")
      // The quiz is written even when null, so the output always carries the customGeneratedQuiz
      // key.
      CustomGeneratedQuiz.obj().nullable().toJson(writer, customScalarAdapters, value.customGeneratedQuiz)
    }
  }

  object CustomGeneratedQuiz : Adapter<CustomGeneratedQuizQuery.CustomGeneratedQuiz> {
    val RESPONSE_NAMES: List<String> = listOf("title", "maximalScore", "exerciseListData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomGeneratedQuizQuery.CustomGeneratedQuiz {
      var _title: String? = null
      var _maximalScore: Int? = null
      var _exerciseListData: List<CustomGeneratedQuizQuery.ExerciseListDatum?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _maximalScore = IntAdapter.fromJson(reader, customScalarAdapters)
          // The chain reads right to left: each element is an object parsed by ExerciseListDatum,
          // each element may be null, and the whole list may be null. For example, [{...}, null]
          // parses to two entries, the second one null.
          2 -> _exerciseListData = ExerciseListDatum.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // title and maximalScore are required, so if either was missing from the JSON, !! throws a
      // NullPointerException here. The list then loses its null elements, so [a, null, b] becomes
      // [a, b], while a null list stays null.
      return CustomGeneratedQuizQuery.CustomGeneratedQuiz(
        title = _title!!,
        maximalScore = _maximalScore!!,
        exerciseListData = _exerciseListData?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CustomGeneratedQuizQuery.CustomGeneratedQuiz
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("maximalScore")
      IntAdapter.toJson(writer, customScalarAdapters, value.maximalScore)
      writer.name("exerciseListData")
      // Null elements were dropped on reading, so writing a parsed value back does not restore
      // them: a read of [a, null, b] is written as [a, b].
      ExerciseListDatum.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.exerciseListData)
    }
  }

  object ExerciseListDatum : Adapter<CustomGeneratedQuizQuery.ExerciseListDatum> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "text", "containsLatex",
        "okulusAssets", "questionsData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomGeneratedQuizQuery.ExerciseListDatum {
      var _id: String? = null
      var _text: String? = null
      var _containsLatex: Boolean? = null
      var _okulusAssets: List<CustomGeneratedQuizQuery.OkulusAsset?>? = null
      var _questionsData: List<CustomGeneratedQuizQuery.QuestionsDatum?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // text goes through NullableStringAdapter and is passed on as is, unlike _id and
          // containsLatex, which are forced non-null below.
          1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _containsLatex = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _okulusAssets = OkulusAsset.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _questionsData = QuestionsDatum.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _id and containsLatex are required and text may stay null. Both lists follow the
      // exerciseListData rule: a null list is kept as null, and null elements are removed.
      return CustomGeneratedQuizQuery.ExerciseListDatum(
        _id = _id!!,
        text = _text,
        containsLatex = _containsLatex!!,
        okulusAssets = _okulusAssets?.filterNotNull(),
        questionsData = _questionsData?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CustomGeneratedQuizQuery.ExerciseListDatum
    ) {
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

  object OkulusAsset : Adapter<CustomGeneratedQuizQuery.OkulusAsset> {
    /**
     * Uses the same field names as OkulusAsset1, but each adapter builds its own model type, so
     * edits to one do not carry over to the other.
     */
    val RESPONSE_NAMES: List<String> = listOf("_id", "mime", "s3swhUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomGeneratedQuizQuery.OkulusAsset {
      var _id: String? = null
      var _mime: String? = null
      var _s3swhUrl: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _s3swhUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _id and s3swhUrl are required, while mime may be null. For example, a response holding
      // {"_id":"a","s3swhUrl":"u"} builds an asset with mime null.
      return CustomGeneratedQuizQuery.OkulusAsset(
        _id = _id!!,
        mime = _mime,
        s3swhUrl = _s3swhUrl!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CustomGeneratedQuizQuery.OkulusAsset
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("mime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
      writer.name("s3swhUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
    }
  }

  object QuestionsDatum : Adapter<CustomGeneratedQuizQuery.QuestionsDatum> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "text", "score", "type",
        "explanation", "possibleAnswers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomGeneratedQuizQuery.QuestionsDatum {
      var _id: String? = null
      var _text: String? = null
      var _score: CustomGeneratedQuizQuery.Score? = null
      var _type: QuestionType? = null
      var _explanation: CustomGeneratedQuizQuery.Explanation? = null
      var _possibleAnswers: List<CustomGeneratedQuizQuery.PossibleAnswer?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // score and explanation are read with obj() but without nullable(), unlike the list
          // fields, so they have no null branch. Together with the !! below, they must be present
          // as objects.
          2 -> _score = Score.obj().fromJson(reader,
              customScalarAdapters)
          // type comes from QuestionType_ResponseAdapter and is forced non-null below, just like
          // score and explanation.
          3 -> _type = QuestionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> _explanation = Explanation.obj().fromJson(reader, customScalarAdapters)
          5 -> _possibleAnswers = PossibleAnswer.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Four fields are required here: _id, score, type and explanation. text may be null, and
      // possibleAnswers follows the usual list rule of keeping a null list and dropping null
      // elements.
      return CustomGeneratedQuizQuery.QuestionsDatum(
        _id = _id!!,
        text = _text,
        score = _score!!,
        type = _type!!,
        explanation = _explanation!!,
        possibleAnswers = _possibleAnswers?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CustomGeneratedQuizQuery.QuestionsDatum
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("score")
      // score and explanation are written through obj() alone, matching how they were read, so
      // neither gets a null wrapper on output.
      Score.obj().toJson(writer, customScalarAdapters, value.score)
      writer.name("type")
      QuestionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("explanation")
      Explanation.obj().toJson(writer, customScalarAdapters, value.explanation)
      writer.name("possibleAnswers")
      PossibleAnswer.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.possibleAnswers)
    }
  }

  object Score : Adapter<CustomGeneratedQuizQuery.Score> {
    val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomGeneratedQuizQuery.Score {
      var _success: Double? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // success is read as a Double, so a whole number in the JSON such as 3 comes back as
          // 3.0.
          0 -> _success = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A Score without success fails at the !! below, because there is no default value.
      return CustomGeneratedQuizQuery.Score(
        success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CustomGeneratedQuizQuery.Score
    ) {
      writer.name("success")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  object Explanation : Adapter<CustomGeneratedQuizQuery.Explanation> {
    val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomGeneratedQuizQuery.Explanation {
      var _text: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Unlike the text fields of exercises and questions, explanation text is read with the
          // non-null StringAdapter and is required.
          0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CustomGeneratedQuizQuery.Explanation(
        text = _text!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CustomGeneratedQuizQuery.Explanation
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object PossibleAnswer : Adapter<CustomGeneratedQuizQuery.PossibleAnswer> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "text", "isCorrect", "gapIndex",
        "okulusAssets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomGeneratedQuizQuery.PossibleAnswer {
      var _id: String? = null
      var _text: String? = null
      var _isCorrect: Boolean? = null
      // gapIndex is held as a String, not a number, and may be null. It is passed through
      // unchanged on both read and write.
      var _gapIndex: String? = null
      var _okulusAssets: List<CustomGeneratedQuizQuery.OkulusAsset1?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isCorrect = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _gapIndex = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _okulusAssets = OkulusAsset1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _id and isCorrect are required and the rest may be null. Null asset entries are dropped,
      // as in the other lists.
      return CustomGeneratedQuizQuery.PossibleAnswer(
        _id = _id!!,
        text = _text,
        isCorrect = _isCorrect!!,
        gapIndex = _gapIndex,
        okulusAssets = _okulusAssets?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CustomGeneratedQuizQuery.PossibleAnswer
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
      OkulusAsset1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.okulusAssets)
    }
  }

  /**
   * Reads and writes field for field like OkulusAsset, but builds OkulusAsset1, the asset type
   * nested under answers.
   */
  object OkulusAsset1 : Adapter<CustomGeneratedQuizQuery.OkulusAsset1> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "mime", "s3swhUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomGeneratedQuizQuery.OkulusAsset1 {
      var _id: String? = null
      var _mime: String? = null
      var _s3swhUrl: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _s3swhUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CustomGeneratedQuizQuery.OkulusAsset1(
        _id = _id!!,
        mime = _mime,
        s3swhUrl = _s3swhUrl!!
      )
    }

    /**
     * Writes all three keys in RESPONSE_NAMES order, with mime written as a JSON null when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CustomGeneratedQuizQuery.OkulusAsset1
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("mime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
      writer.name("s3swhUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
    }
  }
}
