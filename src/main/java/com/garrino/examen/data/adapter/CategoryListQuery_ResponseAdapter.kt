/*
 * Converts the JSON response of the category list query to and from the CategoryListQuery model
 * classes, one nested Adapter object per level of the result. Data holds an optional Category,
 * whose childrensData holds ChildrensDatum entries; those nest ChildrensDatum1, then
 * ChildrensDatum2, each level with its own numbered PlatformAvailability, Lesson and Quiz
 * adapters. Every fromJson assumes the reader is already inside the object and reads names through
 * selectName against its RESPONSE_NAMES until none match, then builds the model. The obj() wrapper
 * opens and closes each JSON object around these calls. Every toJson writes the same names in the
 * same order.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.CategoryListQuery
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.Status
import com.garrino.examen.data.type.adapter.Availability_ResponseAdapter
import com.garrino.examen.data.type.adapter.Status_ResponseAdapter

object CategoryListQuery_ResponseAdapter {
  /**
   * Root adapter for the query result; its only field is the top-level category object.
   */
  object Data : Adapter<CategoryListQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryListQuery.Data {
      // Unlike most required fields below, a missing "category" is not an error: the local stays
      // null and Data is built with category = null.
      var _category: CategoryListQuery.Category? = null
      loop@while(true) {
        // The number each branch matches is the position of the name in RESPONSE_NAMES, so
        // reordering that list without renumbering the branches would store values in the wrong
        // locals. Any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _category = Category.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // Only fields are read here; the enclosing braces are consumed by whichever obj() wrapper
      // invoked this adapter, so calling fromJson directly requires the reader to be positioned
      // inside the object already.
      return CategoryListQuery.Data(
        category = _category
      )
    }

    /**
     * Writes only name/value pairs; beginObject and endObject come from the obj() wrapper, the
     * same split as in fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryListQuery.Data,
    ) {
      writer.name("category")
      Category.obj().nullable().toJson(writer, customScalarAdapters, value.category)
    }

    /**
     * Name order matters: selectName returns indexes into this list and the when branches above
     * depend on them.
     */
    val RESPONSE_NAMES: List<String> = listOf("category")
  }

  object Category : Adapter<CategoryListQuery.Category> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryListQuery.Category {
      // Each local starts as null so that, after the loop, a null means the name never appeared
      // (or, for nullable adapters, appeared as JSON null).
      var _id: String? = null
      var title: String? = null
      var learningId: Int? = null
      var childrensData: List<CategoryListQuery.ChildrensDatum?>? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          // IntAdapter is the non-null variant, so learningId must be present as a number for the
          // Category to be built.
          2 -> learningId = IntAdapter.fromJson(reader, customScalarAdapters)

          // The pattern obj().nullable().list().nullable() accepts a null list and also null
          // entries inside the list; the null entries are dropped when the Category is built.
          3 -> childrensData =
              ChildrensDatum.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)

          else -> break@loop
        }
      }
      // The !! on _id and learningId throws a NullPointerException if either name was missing,
      // aborting the whole parse; title and childrensData may stay null.
      return CategoryListQuery.Category(
        _id = _id!!,
        title = title,
        learningId = learningId!!,
        childrensData = childrensData?.filterNotNull()
      )
    }

    /**
     * Writes childrensData after its nulls were dropped on read, so a list read as [a, null, b] is
     * written back as [a, b].
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryListQuery.Category,
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("learningId")
      IntAdapter.toJson(writer, customScalarAdapters, value.learningId)

      writer.name("childrensData")
      ChildrensDatum.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.childrensData)
    }

    /**
     * The four names map, in order, to branches 0 to 3 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("_id", "title", "learningId", "childrensData")
  }

  /**
   * Sous-catégories du top level
   */
  object ChildrensDatum : Adapter<CategoryListQuery.ChildrensDatum> {
    /**
     * Reads one first-level subcategory; it is the only level that carries slug and okulusAssets.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryListQuery.ChildrensDatum {
      var _id: String? = null
      var slug: String? = null
      var title: String? = null
      var status: Status? = null
      // Holds the mobile availability object; it is read with obj() and no nullable(), so a JSON
      // null here cannot be accepted.
      var platformAvailability: CategoryListQuery.PlatformAvailability? = null
      var lessons: List<CategoryListQuery.Lesson?>? = null
      var quizzes: List<CategoryListQuery.Quiz?>? = null
      var okulusAssets: List<CategoryListQuery.OkulusAsset?>? = null
      var childrensData: List<CategoryListQuery.ChildrensDatum1?>? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)

          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          // Status here goes through the non-null enum adapter, whereas Lesson and Quiz wrap the
          // same adapter in nullable().
          3 -> status = com.garrino.examen.data.type.adapter.Status_ResponseAdapter.fromJson(reader, customScalarAdapters)

          4 -> platformAvailability =
              PlatformAvailability.obj().fromJson(reader, customScalarAdapters)

          // Lessons, quizzes, assets and children all use the nullable-list-of-nullable-objects
          // pattern, so each may be absent or contain null entries.
          5 -> lessons =
              Lesson.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)

          6 -> quizzes =
              Quiz.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)

          7 -> okulusAssets =
              OkulusAsset.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)

          // Recurses one level deeper through ChildrensDatum1, a distinct adapter and model type
          // rather than this one.
          8 -> childrensData =
              ChildrensDatum1.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)

          else -> break@loop
        }
      }
      // Five values are required here: _id, slug, status and platformAvailability through !!,
      // while the four lists are only filtered. For example, an entry with lessons [L1, null] and
      // no quizzes becomes lessons [L1] and quizzes null.
      return CategoryListQuery.ChildrensDatum(
        _id = _id!!,
        slug = slug!!,
        title = title,
        status = status!!,
        platformAvailability = platformAvailability!!,
        lessons = lessons?.filterNotNull(),
        quizzes = quizzes?.filterNotNull(),
        okulusAssets = okulusAssets?.filterNotNull(),
        childrensData = childrensData?.filterNotNull()
      )
    }

    /**
     * Field order mirrors RESPONSE_NAMES below; the value parameter is backquoted but is the
     * ordinary model instance.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CategoryListQuery.ChildrensDatum,
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("status")
      com.garrino.examen.data.type.adapter.Status_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("platformAvailability")
      PlatformAvailability.obj().toJson(writer, customScalarAdapters,
          value.platformAvailability)

      writer.name("lessons")
      Lesson.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.lessons)

      writer.name("quizzes")
      Quiz.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.quizzes)

      writer.name("okulusAssets")
      OkulusAsset.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.okulusAssets)

      writer.name("childrensData")
      ChildrensDatum1.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.childrensData)
    }

    /**
     * Nine names, one per when branch 0 to 8 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("_id", "slug", "title", "status",
        "platformAvailability", "lessons", "quizzes", "okulusAssets", "childrensData")
  }

  /**
   * Wraps the single required "mobile" availability value of a first-level subcategory.
   */
  object PlatformAvailability : Adapter<CategoryListQuery.PlatformAvailability> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryListQuery.PlatformAvailability {
      var _mobile: Availability? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The key in JSON is "mobile"; the local is named _mobile but is passed as the model's
          // mobile property.
          0 -> _mobile = Availability_ResponseAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // Throws through !! if "mobile" was absent, which in turn fails the enclosing ChildrensDatum
      // read.
      return CategoryListQuery.PlatformAvailability(
        mobile = _mobile!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryListQuery.PlatformAvailability,
    ) {
      writer.name("mobile")
      com.garrino.examen.data.type.adapter.Availability_ResponseAdapter.toJson(writer, customScalarAdapters, value.mobile)
    }

    val RESPONSE_NAMES: List<String> = listOf("mobile")
  }

  /**
   * Reads a lesson reference: a required _id and an optional status.
   */
  object Lesson : Adapter<CategoryListQuery.Lesson> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryListQuery.Lesson {
      var _id: String? = null
      var status: Status? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

          // nullable() lets a JSON null status pass through as null instead of failing the enum
          // adapter.
          1 -> status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // Only _id is required; a lesson with no status is still built.
      return CategoryListQuery.Lesson(
        _id = _id!!,
        status = status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryListQuery.Lesson,
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    }

    val RESPONSE_NAMES: List<String> = listOf("_id", "status")
  }

  /**
   * Same shape and rules as Lesson, mapped to the Quiz model.
   */
  object Quiz : Adapter<CategoryListQuery.Quiz> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryListQuery.Quiz {
      var _id: String? = null
      var status: Status? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      return CategoryListQuery.Quiz(
        _id = _id!!,
        status = status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryListQuery.Quiz,
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    }

    val RESPONSE_NAMES: List<String> = listOf("_id", "status")
  }

  /**
   * Reads one media asset attached to a first-level subcategory.
   */
  object OkulusAsset : Adapter<CategoryListQuery.OkulusAsset> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryListQuery.OkulusAsset {
      var _id: String? = null
      var mime: String? = null
      var s3swhUrl: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

          // mime is optional and read with NullableStringAdapter.
          1 -> mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          // s3swhUrl uses the non-null StringAdapter and is later forced with !!, so it must be a
          // present string.
          2 -> s3swhUrl = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // Of the three fields only mime may be missing; _id or s3swhUrl absent throws a
      // NullPointerException.
      return CategoryListQuery.OkulusAsset(
        _id = _id!!,
        mime = mime,
        s3swhUrl = s3swhUrl!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryListQuery.OkulusAsset,
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("mime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)

      writer.name("s3swhUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
    }

    val RESPONSE_NAMES: List<String> = listOf("_id", "mime", "s3swhUrl")
  }

  /**
   * Second-level subcategory: like ChildrensDatum but with no slug or okulusAssets, and its
   * children use the ChildrensDatum2 adapter.
   */
  object ChildrensDatum1 : Adapter<CategoryListQuery.ChildrensDatum1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryListQuery.ChildrensDatum1 {
      var _id: String? = null
      var title: String? = null
      var status: Status? = null
      var platformAvailability: CategoryListQuery.PlatformAvailability1? = null
      var lessons: List<CategoryListQuery.Lesson1?>? = null
      var quizzes: List<CategoryListQuery.Quiz1?>? = null
      // Children of this level are read through ChildrensDatum2, the deepest level this file
      // models.
      var childrensData: List<CategoryListQuery.ChildrensDatum2?>? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          2 -> status = com.garrino.examen.data.type.adapter.Status_ResponseAdapter.fromJson(reader, customScalarAdapters)

          3 -> platformAvailability =
              PlatformAvailability1.obj().fromJson(reader, customScalarAdapters)

          4 -> lessons =
              Lesson1.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)

          5 -> quizzes =
              Quiz1.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)

          6 -> childrensData =
              ChildrensDatum2.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)

          else -> break@loop
        }
      }
      // Required here: _id, status and platformAvailability; lists are filtered of null entries or
      // stay null when absent.
      return CategoryListQuery.ChildrensDatum1(
        _id = _id!!,
        title = title,
        status = status!!,
        platformAvailability = platformAvailability!!,
        lessons = lessons?.filterNotNull(),
        quizzes = quizzes?.filterNotNull(),
        childrensData = childrensData?.filterNotNull()
      )
    }

    /**
     * Writes seven fields in RESPONSE_NAMES order, with no slug or okulusAssets.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CategoryListQuery.ChildrensDatum1,
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("status")
      com.garrino.examen.data.type.adapter.Status_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("platformAvailability")
      PlatformAvailability1.obj().toJson(writer, customScalarAdapters,
          value.platformAvailability)

      writer.name("lessons")
      Lesson1.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.lessons)

      writer.name("quizzes")
      Quiz1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.quizzes)

      writer.name("childrensData")
      ChildrensDatum2.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.childrensData)
    }

    /**
     * Seven names, indexes 0 to 6 matching the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("_id", "title", "status",
        "platformAvailability", "lessons", "quizzes", "childrensData")
  }

  /**
   * Same mobile-only reader as PlatformAvailability, bound to the second-level model type.
   */
  object PlatformAvailability1 : Adapter<CategoryListQuery.PlatformAvailability1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryListQuery.PlatformAvailability1 {
      var _mobile: Availability? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _mobile = Availability_ResponseAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      return CategoryListQuery.PlatformAvailability1(
        mobile = _mobile!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryListQuery.PlatformAvailability1,
    ) {
      writer.name("mobile")
      com.garrino.examen.data.type.adapter.Availability_ResponseAdapter.toJson(writer, customScalarAdapters, value.mobile)
    }

    val RESPONSE_NAMES: List<String> = listOf("mobile")
  }

  /**
   * Lesson reader for second-level subcategories; same required _id and nullable status.
   */
  object Lesson1 : Adapter<CategoryListQuery.Lesson1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryListQuery.Lesson1 {
      var _id: String? = null
      var status: Status? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      return CategoryListQuery.Lesson1(
        _id = _id!!,
        status = status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryListQuery.Lesson1,
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    }

    val RESPONSE_NAMES: List<String> = listOf("_id", "status")
  }

  /**
   * Quiz reader for second-level subcategories; same rules as Quiz.
   */
  object Quiz1 : Adapter<CategoryListQuery.Quiz1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryListQuery.Quiz1 {
      var _id: String? = null
      var status: Status? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      return CategoryListQuery.Quiz1(
        _id = _id!!,
        status = status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryListQuery.Quiz1,
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    }

    val RESPONSE_NAMES: List<String> = listOf("_id", "status")
  }

  /**
   * Third and last level: it has no childrensData field, so the category tree this file can
   * represent ends here.
   */
  object ChildrensDatum2 : Adapter<CategoryListQuery.ChildrensDatum2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryListQuery.ChildrensDatum2 {
      var _id: String? = null
      var title: String? = null
      var status: Status? = null
      var platformAvailability: CategoryListQuery.PlatformAvailability2? = null
      var lessons: List<CategoryListQuery.Lesson2?>? = null
      var quizzes: List<CategoryListQuery.Quiz2?>? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          2 -> status = com.garrino.examen.data.type.adapter.Status_ResponseAdapter.fromJson(reader, customScalarAdapters)

          3 -> platformAvailability =
              PlatformAvailability2.obj().fromJson(reader, customScalarAdapters)

          4 -> lessons =
              Lesson2.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)

          5 -> quizzes =
              Quiz2.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)

          else -> break@loop
        }
      }
      // Same required fields as ChildrensDatum1, minus the children list.
      return CategoryListQuery.ChildrensDatum2(
        _id = _id!!,
        title = title,
        status = status!!,
        platformAvailability = platformAvailability!!,
        lessons = lessons?.filterNotNull(),
        quizzes = quizzes?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CategoryListQuery.ChildrensDatum2,
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("status")
      com.garrino.examen.data.type.adapter.Status_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("platformAvailability")
      PlatformAvailability2.obj().toJson(writer, customScalarAdapters,
          value.platformAvailability)

      writer.name("lessons")
      Lesson2.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.lessons)

      writer.name("quizzes")
      Quiz2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.quizzes)
    }

    /**
     * Six names; a "childrensData" key has no entry here.
     */
    val RESPONSE_NAMES: List<String> = listOf("_id", "title", "status",
        "platformAvailability", "lessons", "quizzes")
  }

  /**
   * Mobile-only availability reader for third-level subcategories.
   */
  object PlatformAvailability2 : Adapter<CategoryListQuery.PlatformAvailability2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryListQuery.PlatformAvailability2 {
      var _mobile: Availability? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _mobile = Availability_ResponseAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      return CategoryListQuery.PlatformAvailability2(
        mobile = _mobile!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryListQuery.PlatformAvailability2,
    ) {
      writer.name("mobile")
      com.garrino.examen.data.type.adapter.Availability_ResponseAdapter.toJson(writer, customScalarAdapters, value.mobile)
    }

    val RESPONSE_NAMES: List<String> = listOf("mobile")
  }

  /**
   * Lesson reader for the third level; _id required, status nullable.
   */
  object Lesson2 : Adapter<CategoryListQuery.Lesson2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryListQuery.Lesson2 {
      var _id: String? = null
      var status: Status? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      return CategoryListQuery.Lesson2(
        _id = _id!!,
        status = status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryListQuery.Lesson2,
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    }

    val RESPONSE_NAMES: List<String> = listOf("_id", "status")
  }

  /**
   * Quiz reader for the third level; same rules as the other quiz adapters.
   */
  object Quiz2 : Adapter<CategoryListQuery.Quiz2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryListQuery.Quiz2 {
      var _id: String? = null
      var status: Status? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // Throws through !! only when _id is missing; a null status is kept as null.
      return CategoryListQuery.Quiz2(
        _id = _id!!,
        status = status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryListQuery.Quiz2,
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    }

    val RESPONSE_NAMES: List<String> = listOf("_id", "status")
  }
}
