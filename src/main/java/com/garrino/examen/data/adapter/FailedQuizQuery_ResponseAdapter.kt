/*
 * Converts the FailedQuizQuery JSON response to and from its Kotlin model, with one adapter object
 * per nested selection. Data reads the top-level quiz object and hands it to Quiz. Quiz passes
 * each parentCategories element to ParentCategory and each relatedActivitiesData element to
 * RelatedActivitiesDatum. RelatedActivitiesDatum reads __typename first. When that type is Lesson,
 * it rewinds the buffered object so OnLesson can read its own fields from the same JSON object.
 * Each fromJson gathers fields into local nullables and builds the model after the loop; each
 * toJson writes the fields back in RESPONSE_NAMES order.
 */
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
import com.garrino.examen.data.FailedQuizQuery
import com.garrino.examen.data.type.AccessType
import com.garrino.examen.data.type.adapter.AccessType_ResponseAdapter

public object FailedQuizQuery_ResponseAdapter {
  /**
   * @nodoc
   */
  public object Data : Adapter<FailedQuizQuery.Data> {
    /**
     * The index of each name is what selectName returns and what the when branches match on, so a
     * new name needs a branch with the same index.
     */
    public val RESPONSE_NAMES: List<String> = listOf("quiz")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FailedQuizQuery.Data {
      var quiz: FailedQuizQuery.Quiz? = null
      // Runs until selectName yields no known index, so the order of fields in the JSON does not
      // matter; if quiz never appears, the result holds a null quiz.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Quiz.fromJson, and nullable()
          // turns a JSON null into a null quiz instead of failing.
          0 -> quiz =
              Quiz.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FailedQuizQuery.Data(
        quiz = quiz
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FailedQuizQuery.Data
    ) {
      writer.name("quiz")
      Quiz.obj().nullable().toJson(writer, customScalarAdapters,
          value.quiz)
    }
  }

  /**
   * @nodoc
   */
  public object Quiz : Adapter<FailedQuizQuery.Quiz> {
    /**
     * Nine names, indexed 0 to 8 to match the when branches in fromJson; the first five become
     * required model fields, enforced with !! when the model is built.
     */
    public val RESPONSE_NAMES: List<String> = listOf("_id", "title", "maximalScore", "successScore",
        "questionCount", "accessType", "exerciseList", "parentCategories", "relatedActivitiesData")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FailedQuizQuery.Quiz {
      var _id: String? = null
      var title: String? = null
      var maximalScore: Int? = null
      var successScore: Int? = null
      var questionCount: Int? = null
      var accessType: AccessType? = null
      var exerciseList: List<String?>? = null
      var parentCategories: List<FailedQuizQuery.ParentCategory?>? = null
      var relatedActivitiesData: List<FailedQuizQuery.RelatedActivitiesDatum?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> maximalScore = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> successScore = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> questionCount = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> accessType = AccessType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // list() reads a JSON array; NullableStringAdapter lets single elements be null, and the
          // outer nullable() lets the whole list be null.
          6 -> exerciseList = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          7 -> parentCategories = ParentCategory.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element's object, which RelatedActivitiesDatum needs so it can
          // rewind after reading __typename.
          8 -> relatedActivitiesData = RelatedActivitiesDatum.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException when its field was absent from the object.
      // filterNotNull drops null elements, so a JSON list ["a", null, "b"] becomes ["a", "b"], and
      // toJson later writes only the remaining elements.
      return FailedQuizQuery.Quiz(
        _id = _id!!,
        title = title!!,
        maximalScore = maximalScore!!,
        successScore = successScore!!,
        questionCount = questionCount!!,
        accessType = accessType,
        exerciseList = exerciseList?.filterNotNull(),
        parentCategories = parentCategories?.filterNotNull(),
        relatedActivitiesData = relatedActivitiesData?.filterNotNull()
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FailedQuizQuery.Quiz
    ) {
      // Only name/value pairs are written here; the enclosing braces come from the obj() wrapper
      // that Data uses.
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
      AccessType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.accessType)
      writer.name("exerciseList")
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.exerciseList)
      writer.name("parentCategories")
      ParentCategory.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.parentCategories)
      writer.name("relatedActivitiesData")
      RelatedActivitiesDatum.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.relatedActivitiesData)
    }
  }

  /**
   * @nodoc
   */
  public object ParentCategory : Adapter<FailedQuizQuery.ParentCategory> {
    /**
     * _id is required and checked by !! in fromJson, while title may be missing or null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("_id", "title")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FailedQuizQuery.ParentCategory {
      var _id: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FailedQuizQuery.ParentCategory(
        _id = _id!!,
        title = title
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FailedQuizQuery.ParentCategory
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * @nodoc
   */
  public object RelatedActivitiesDatum : Adapter<FailedQuizQuery.RelatedActivitiesDatum> {
    /**
     * The first pass collects only __typename; the Lesson fields are read in a second pass after
     * the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FailedQuizQuery.RelatedActivitiesDatum {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var onLesson: FailedQuizQuery.OnLesson? = null
      // Without __typename the concrete type cannot be decided, so decoding stops with
      // IllegalStateException rather than returning a partial object.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Evaluates to true only when __typename is in the set {"Lesson"}. For example, "Lesson"
      // produces an onLesson value, and any other type name leaves onLesson null.
      if (possibleTypes("Lesson").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // Returns the buffered reader to the start of this object, so OnLesson's own selectName
        // loop can find _id and accessType even if they came before __typename.
        reader.rewind()
        onLesson = OnLesson.fromJson(reader, customScalarAdapters)
      }
      return FailedQuizQuery.RelatedActivitiesDatum(
        __typename = __typename!!,
        onLesson = onLesson
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FailedQuizQuery.RelatedActivitiesDatum
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnLesson writes its fields into the same JSON object, right after __typename, so the
      // fragment's fields appear flat rather than nested.
      if (value.onLesson != null) {
        OnLesson.toJson(writer, customScalarAdapters, value.onLesson)
      }
    }
  }

  /**
   * @nodoc
   */
  public object OnLesson : Adapter<FailedQuizQuery.OnLesson> {
    /**
     * _id is required and enforced by !! below; accessType may be absent or null and then stays
     * null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("_id", "accessType")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FailedQuizQuery.OnLesson {
      var _id: String? = null
      var accessType: AccessType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> accessType = AccessType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return FailedQuizQuery.OnLesson(
        _id = _id!!,
        accessType = accessType
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FailedQuizQuery.OnLesson
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("accessType")
      AccessType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.accessType)
    }
  }
}
