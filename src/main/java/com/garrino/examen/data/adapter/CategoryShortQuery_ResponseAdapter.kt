/*
 * Converts the JSON response of CategoryShortQuery to and from its Kotlin model classes, with one
 * adapter object per model class. Each fromJson reads keys in any order into nullable locals and
 * stops at the first selectName result that is not a listed index. It then builds the model,
 * enforcing required fields with !! and dropping null list entries. Each toJson writes every field
 * name and value in RESPONSE_NAMES order, including nulls. Parents reach children through obj(),
 * nullable() and list() wrappers, so the tree runs Data, Category, ChildrensDatum,
 * ChildrensDatum1, with lesson, quiz, asset and availability adapters as leaves at each level.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.CategoryShortQuery
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.Status
import com.garrino.examen.data.type.adapter.Availability_ResponseAdapter
import com.garrino.examen.data.type.adapter.Status_ResponseAdapter

// Answers for CategoryShortQuery
object CategoryShortQuery_ResponseAdapter {
  /**
   * Top-level adapter for the query data; its fromJson never calls beginObject, so the reader must
   * already be inside the object, as for every adapter here that is not wrapped by obj().
   */
  object Data : Adapter<CategoryShortQuery.Data> {
    /**
     * The position of each name is the index selectName returns for it, so the when branches below
     * must stay in step with this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("category")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryShortQuery.Data {
      // Stays null when the key is absent, which is allowed because category is read through
      // nullable().
      var category: CategoryShortQuery.Category? = null
      // The loop ends on any selectName result other than 0, which the else branch treats as the
      // end of this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Category.fromJson, and nullable()
          // turns a JSON null into a null category instead of failing.
          0 -> category = Category.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryShortQuery.Data(
        category = category
      )
    }

    /**
     * Writes only the field name and value; the enclosing braces are left to the caller, mirroring
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoryShortQuery.Data) {
      writer.name("category")
      Category.obj().nullable().toJson(writer, customScalarAdapters, value.category)
    }
  }

  /**
   * Reads a category with its lessons, quizzes, assets and first level of children; only _id is
   * required.
   */
  object Category : Adapter<CategoryShortQuery.Category> {
    /**
     * Indices 0 to 5 of this list map one to one onto the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("_id", "title", "lessons", "quizzes",
        "okulusAssets", "childrensData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryShortQuery.Category {
      // Every local starts null so fields may arrive in any order; a key seen twice keeps the
      // later value.
      var _id: String? = null
      var title: String? = null
      var lessons: List<CategoryShortQuery.Lesson?>? = null
      var quizzes: List<CategoryShortQuery.Quiz?>? = null
      var okulusAssets: List<CategoryShortQuery.OkulusAsset?>? = null
      var childrensData: List<CategoryShortQuery.ChildrensDatum?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter expects a non-null string, unlike NullableStringAdapter on the next
          // branch.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Read from the outside in: the outer nullable() accepts a null list, list() reads the
          // array, the inner nullable() accepts null elements and obj() handles each element's
          // braces.
          2 -> lessons =
              Lesson.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> quizzes =
              Quiz.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> okulusAssets =
              OkulusAsset.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> childrensData =
              ChildrensDatum.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _id!! throws a NullPointerException if the key never appeared. filterNotNull drops null
      // elements, so an array of object, null, object becomes a two-item list, while a null or
      // missing array stays null.
      return CategoryShortQuery.Category(
        _id = _id!!,
        title = title,
        lessons = lessons?.filterNotNull(),
        quizzes = quizzes?.filterNotNull(),
        okulusAssets = okulusAssets?.filterNotNull(),
        childrensData = childrensData?.filterNotNull()
      )
    }

    /**
     * Writes all six keys in RESPONSE_NAMES order, null values included, so the output always
     * carries every key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoryShortQuery.Category) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("lessons")
      // After fromJson the list holds no nulls, since filterNotNull ran, yet it is written through
      // the same nullable-element adapter chain used for reading.
      Lesson.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.lessons)
      writer.name("quizzes")
      Quiz.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.quizzes)
      writer.name("okulusAssets")
      OkulusAsset.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.okulusAssets)
      writer.name("childrensData")
      ChildrensDatum.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.childrensData)
    }
  }

  /**
   * Lesson directly under Category: _id is required, while status may be null or absent.
   */
  object Lesson : Adapter<CategoryShortQuery.Lesson> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryShortQuery.Lesson {
      var _id: String? = null
      var status: Status? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Status_ResponseAdapter decodes the enum value; nullable() lets a JSON null through as
          // a null status.
          1 -> status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing _id fails here with a NullPointerException from !!.
      return CategoryShortQuery.Lesson(
        _id = _id!!,
        status = status
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoryShortQuery.Lesson) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Same shape and rules as Lesson, but builds CategoryShortQuery.Quiz.
   */
  object Quiz : Adapter<CategoryShortQuery.Quiz> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryShortQuery.Quiz {
      var _id: String? = null
      var status: Status? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryShortQuery.Quiz(
        _id = _id!!,
        status = status
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoryShortQuery.Quiz) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Asset entry where _id and s3swhUrl are both required and mime is optional.
   */
  object OkulusAsset : Adapter<CategoryShortQuery.OkulusAsset> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "mime", "s3swhUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryShortQuery.OkulusAsset {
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
      // Either required key missing makes its !! throw; a missing mime just leaves null.
      return CategoryShortQuery.OkulusAsset(
        _id = _id!!,
        mime = mime,
        s3swhUrl = s3swhUrl!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoryShortQuery.OkulusAsset) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("mime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
      writer.name("s3swhUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
    }
  }

  /**
   * First level of children under Category; unlike the lessons, status and platformAvailability
   * are required here, and it carries its own childrensData one level deeper.
   */
  object ChildrensDatum : Adapter<CategoryShortQuery.ChildrensDatum> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "title", "status",
        "platformAvailability", "lessons", "quizzes", "childrensData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryShortQuery.ChildrensDatum {
      var _id: String? = null
      var title: String? = null
      var status: Status? = null
      var platformAvailability: CategoryShortQuery.PlatformAvailability? = null
      var lessons: List<CategoryShortQuery.Lesson1?>? = null
      var quizzes: List<CategoryShortQuery.Quiz1?>? = null
      var childrensData: List<CategoryShortQuery.ChildrensDatum1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // No nullable() wrapper here, unlike Lesson, since status is required at this level.
          2 -> status = Status_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj() without nullable(): the object must be present and non-null.
          3 -> platformAvailability =
              PlatformAvailability.obj().fromJson(reader, customScalarAdapters)
          4 -> lessons =
              Lesson1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> quizzes =
              Quiz1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Children here use ChildrensDatum1, whose name list has no childrensData, so the parsed
          // tree stops two child levels below Category.
          6 -> childrensData =
              ChildrensDatum1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Three !! checks: a missing _id, status or platformAvailability throws instead of building
      // a partial child.
      return CategoryShortQuery.ChildrensDatum(
        _id = _id!!,
        title = title,
        status = status!!,
        platformAvailability = platformAvailability!!,
        lessons = lessons?.filterNotNull(),
        quizzes = quizzes?.filterNotNull(),
        childrensData = childrensData?.filterNotNull()
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoryShortQuery.ChildrensDatum) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("status")
      // Written without nullable(), as it is read.
      Status_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("platformAvailability")
      PlatformAvailability.obj().toJson(writer, customScalarAdapters, value.platformAvailability)
      writer.name("lessons")
      Lesson1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.lessons)
      writer.name("quizzes")
      Quiz1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.quizzes)
      writer.name("childrensData")
      ChildrensDatum1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.childrensData)
    }
  }

  /**
   * Holds one required availability value for mobile; a response without the mobile key throws at
   * the !! below.
   */
  object PlatformAvailability : Adapter<CategoryShortQuery.PlatformAvailability> {
    val RESPONSE_NAMES: List<String> = listOf("mobile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryShortQuery.PlatformAvailability {
      var mobile: Availability? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobile = Availability_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryShortQuery.PlatformAvailability(
        mobile = mobile!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoryShortQuery.PlatformAvailability) {
      writer.name("mobile")
      Availability_ResponseAdapter.toJson(writer, customScalarAdapters, value.mobile)
    }
  }

  /**
   * Lesson inside a ChildrensDatum; same rules as Lesson but its own model type, so a change to
   * the lesson shape must be made in Lesson, Lesson1 and Lesson2 alike.
   */
  object Lesson1 : Adapter<CategoryShortQuery.Lesson1> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryShortQuery.Lesson1 {
      var _id: String? = null
      var status: Status? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryShortQuery.Lesson1(
        _id = _id!!,
        status = status
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoryShortQuery.Lesson1) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Quiz inside a ChildrensDatum, parsed exactly like Quiz.
   */
  object Quiz1 : Adapter<CategoryShortQuery.Quiz1> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryShortQuery.Quiz1 {
      var _id: String? = null
      var status: Status? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryShortQuery.Quiz1(
        _id = _id!!,
        status = status
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoryShortQuery.Quiz1) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Second and last level of children: the same required _id, status and platformAvailability as
   * ChildrensDatum, but no childrensData field at all.
   */
  object ChildrensDatum1 : Adapter<CategoryShortQuery.ChildrensDatum1> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "title", "status",
        "platformAvailability", "lessons", "quizzes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryShortQuery.ChildrensDatum1 {
      var _id: String? = null
      var title: String? = null
      var status: Status? = null
      var platformAvailability: CategoryShortQuery.PlatformAvailability1? = null
      var lessons: List<CategoryShortQuery.Lesson2?>? = null
      var quizzes: List<CategoryShortQuery.Quiz2?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> status = Status_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Uses PlatformAvailability1, a separate type with the same single required mobile
          // field.
          3 -> platformAvailability =
              PlatformAvailability1.obj().fromJson(reader, customScalarAdapters)
          4 -> lessons =
              Lesson2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> quizzes =
              Quiz2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Has no childrensData argument, so toJson below writes six keys, not seven.
      return CategoryShortQuery.ChildrensDatum1(
        _id = _id!!,
        title = title,
        status = status!!,
        platformAvailability = platformAvailability!!,
        lessons = lessons?.filterNotNull(),
        quizzes = quizzes?.filterNotNull()
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoryShortQuery.ChildrensDatum1) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("status")
      Status_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("platformAvailability")
      PlatformAvailability1.obj().toJson(writer, customScalarAdapters, value.platformAvailability)
      writer.name("lessons")
      Lesson2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.lessons)
      writer.name("quizzes")
      Quiz2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.quizzes)
    }
  }

  /**
   * Same as PlatformAvailability, but builds the second-level model type.
   */
  object PlatformAvailability1 : Adapter<CategoryShortQuery.PlatformAvailability1> {
    val RESPONSE_NAMES: List<String> = listOf("mobile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryShortQuery.PlatformAvailability1 {
      var mobile: Availability? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobile = Availability_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryShortQuery.PlatformAvailability1(
        mobile = mobile!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoryShortQuery.PlatformAvailability1) {
      writer.name("mobile")
      Availability_ResponseAdapter.toJson(writer, customScalarAdapters, value.mobile)
    }
  }

  /**
   * Lesson inside a ChildrensDatum1; status stays optional as at the other lesson levels.
   */
  object Lesson2 : Adapter<CategoryShortQuery.Lesson2> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryShortQuery.Lesson2 {
      var _id: String? = null
      var status: Status? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryShortQuery.Lesson2(
        _id = _id!!,
        status = status
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoryShortQuery.Lesson2) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Quiz inside a ChildrensDatum1, the deepest quiz level, read and written like Quiz.
   */
  object Quiz2 : Adapter<CategoryShortQuery.Quiz2> {
    val RESPONSE_NAMES: List<String> = listOf("_id", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryShortQuery.Quiz2 {
      var _id: String? = null
      var status: Status? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryShortQuery.Quiz2(
        _id = _id!!,
        status = status
      )
    }

    /**
     * Output order matches RESPONSE_NAMES: _id first, then status, with a null status written as
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoryShortQuery.Quiz2) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)
      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    }
  }
}
