/*
 * Converts the JSON response of ChapterDetailsQuery to and from its Kotlin model classes, with one
 * adapter object per nested selection. Reading starts at Data, which hands off to Category, which
 * passes its lessons, quizzes and childrensData arrays to Lesson, Quiz and ChildrensDatum;
 * ChildrensDatum in turn uses PlatformAvailability, Lesson1 and Quiz1. Each fromJson loops over
 * selectName against its RESPONSE_NAMES list, keeps values in local nullable variables, and builds
 * the model once the object has no more entries. Each toJson writes the same keys in list order;
 * neither side opens or closes the JSON object itself, which is left to the wrapping obj() adapter
 * or to the caller.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.ChapterDetailsQuery
import com.garrino.examen.data.type.AccessType
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.Status
import com.garrino.examen.data.type.adapter.AccessType_ResponseAdapter
import com.garrino.examen.data.type.adapter.Availability_ResponseAdapter
import com.garrino.examen.data.type.adapter.Status_ResponseAdapter

object ChapterDetailsQuery_ResponseAdapter {
    /**
     * Top-level adapter for the query's data object, which holds only the optional category.
     * Unlike the nested adapters, it is not wrapped in obj() here, so whoever calls it must
     * already be positioned inside the data object.
     */
    object Data : Adapter<ChapterDetailsQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChapterDetailsQuery.Data {
            var category: ChapterDetailsQuery.Category? = null
            // selectName returns the index of the next key found in RESPONSE_NAMES and skips the
            // values of unknown keys. It returns -1 once the object has no more entries, which
            // falls into the else branch and ends the loop, so keys may arrive in any order.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Index 0 is "category", the only entry of RESPONSE_NAMES; a JSON null and a
                    // missing key both leave category null.
                    0 -> category = Category.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        return ChapterDetailsQuery.Data(
                                category = category
                        )
                    }
                }
            }
        }

        /**
         * Writes only the key/value pair; the enclosing braces are the caller's job, mirroring
         * fromJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChapterDetailsQuery.Data) {
            writer.name("category")
            Category.obj().nullable().toJson(writer, customScalarAdapters, value.category)
        }

        /**
         * Position in this list is the contract with the when branches above: index 0 must stay
         * "category".
         */
        val RESPONSE_NAMES: List<String> = listOf("category")

    }

    /**
     * Reads one chapter category: a required _id plus an optional title and three optional arrays,
     * each element of which is an object or null.
     */
    object Category : Adapter<ChapterDetailsQuery.Category> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChapterDetailsQuery.Category {
            var _id: String? = null
            var title: String? = null
            var lessons: List<ChapterDetailsQuery.Lesson?>? = null
            var quizzes: List<ChapterDetailsQuery.Quiz?>? = null
            var childrensData: List<ChapterDetailsQuery.ChildrensDatum?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // _id uses the non-null StringAdapter and is later forced with !!, so a
                    // category without an _id key throws a NullPointerException when the model is
                    // built.
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The adapters compose from the inside out: each element is an object that may
                    // be null, and the array itself may be null. For example, [{...}, null] reads
                    // as a two-element list holding one null.
                    2 -> lessons = Lesson.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    3 -> quizzes = Quiz.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    4 -> childrensData = ChildrensDatum.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        // Reached when selectName reports no further keys. filterNotNull drops
                        // null elements and keeps their order, so [lessonA, null, lessonB] becomes
                        // [lessonA, lessonB], while a null array stays null rather than becoming
                        // empty.
                        return ChapterDetailsQuery.Category(
                                _id = _id!!,
                                title = title,
                                lessons = lessons?.filterNotNull(),
                                quizzes = quizzes?.filterNotNull(),
                                childrensData = childrensData?.filterNotNull()
                        )
                    }
                }
            }
        }

        /**
         * Emits every key, null ones included, in RESPONSE_NAMES order. The lists written are the
         * already-filtered ones, so null elements removed during reading do not come back on a
         * round trip.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChapterDetailsQuery.Category) {
            writer.name("_id")
            StringAdapter.toJson(writer, customScalarAdapters, value._id)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("lessons")
            Lesson.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.lessons)
            writer.name("quizzes")
            Quiz.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.quizzes)
            writer.name("childrensData")
            ChildrensDatum.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.childrensData)
        }

        /**
         * Indices 0 to 4 map to the when branches in fromJson; inserting or reordering a name
         * shifts every later branch.
         */
        val RESPONSE_NAMES: List<String> = listOf("_id", "title", "lessons", "quizzes", "childrensData")

    }

    /**
     * Reads one lesson of a category; _id and title are required, while estimatedTime, accessType
     * and status may be absent or null.
     */
    object Lesson : Adapter<ChapterDetailsQuery.Lesson> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChapterDetailsQuery.Lesson {
            var _id: String? = null
            var title: String? = null
            var estimatedTime: Int? = null
            var accessType: AccessType? = null
            var status: Status? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> estimatedTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // AccessType and Status come from their own enum adapters, wrapped in
                    // nullable() so that a JSON null is stored as null instead of being handed to
                    // the enum adapter.
                    3 -> accessType = AccessType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        // _id and title were read with non-null adapters and are asserted with !!
                        // here. A lesson missing either key throws, and no adapter in this file
                        // catches the exception, so it propagates out of every enclosing fromJson.
                        return ChapterDetailsQuery.Lesson(
                                _id = _id!!,
                                title = title!!,
                                estimatedTime = estimatedTime,
                                accessType = accessType,
                                status = status
                        )
                    }
                }
            }
        }

        /**
         * Writes the five keys in the same order that RESPONSE_NAMES lists them.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChapterDetailsQuery.Lesson) {
            writer.name("_id")
            StringAdapter.toJson(writer, customScalarAdapters, value._id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("estimatedTime")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.estimatedTime)
            writer.name("accessType")
            AccessType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.accessType)
            writer.name("status")
            Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        }

        val RESPONSE_NAMES: List<String> = listOf("_id", "title", "estimatedTime", "accessType", "status")

    }

    /**
     * Reads one quiz of a category. Besides _id and title, the three integer scores are required,
     * whereas accessType, exerciseList and status are optional.
     */
    object Quiz : Adapter<ChapterDetailsQuery.Quiz> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChapterDetailsQuery.Quiz {
            var _id: String? = null
            var title: String? = null
            var maximalScore: Int? = null
            var successScore: Int? = null
            var questionCount: Int? = null
            var accessType: AccessType? = null
            var exerciseList: List<String?>? = null
            var status: Status? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // maximalScore, successScore and questionCount use the non-null IntAdapter and
                    // are each forced with !! below, so all three keys must be present.
                    2 -> maximalScore = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> successScore = IntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> questionCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> accessType = AccessType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // exerciseList is an optional array of strings whose items may themselves be
                    // null, for example ["e1", null, "e2"].
                    6 -> exerciseList = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    7 -> status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        // With that example, filterNotNull leaves ["e1", "e2"]; a missing or null
                        // exerciseList stays null.
                        return ChapterDetailsQuery.Quiz(
                                _id = _id!!,
                                title = title!!,
                                maximalScore = maximalScore!!,
                                successScore = successScore!!,
                                questionCount = questionCount!!,
                                accessType = accessType,
                                exerciseList = exerciseList?.filterNotNull(),
                                status = status
                        )
                    }
                }
            }
        }

        /**
         * Writes all eight keys, with the three scores as plain integers and exerciseList in its
         * filtered form.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChapterDetailsQuery.Quiz) {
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
        }

        /**
         * Eight names matching when branches 0 to 7; status is last, at index 7.
         */
        val RESPONSE_NAMES: List<String> = listOf("_id", "title", "maximalScore", "successScore", "questionCount", "accessType", "exerciseList", "status")

    }

    /**
     * Reads one child entry of the category. Unlike the category's own lessons, this entry
     * requires status and platformAvailability, and it reads its nested lessons and quizzes
     * through Lesson1 and Quiz1.
     */
    object ChildrensDatum : Adapter<ChapterDetailsQuery.ChildrensDatum> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChapterDetailsQuery.ChildrensDatum {
            var _id: String? = null
            var title: String? = null
            var status: Status? = null
            var platformAvailability: ChapterDetailsQuery.PlatformAvailability? = null
            var lessons: List<ChapterDetailsQuery.Lesson1?>? = null
            var quizzes: List<ChapterDetailsQuery.Quiz1?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Status here uses the enum adapter without nullable(), and
                    // platformAvailability uses obj() without nullable(), so neither branch has a
                    // null-handling wrapper; both are also forced with !! below.
                    2 -> status = Status_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    3 -> platformAvailability = PlatformAvailability.obj().fromJson(reader, customScalarAdapters)
                    4 -> lessons = Lesson1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    5 -> quizzes = Quiz1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        // The required fields are _id, status and platformAvailability, and a
                        // missing one throws here. title stays nullable, and both lists are
                        // filtered of null items as in Category.
                        return ChapterDetailsQuery.ChildrensDatum(
                                _id = _id!!,
                                title = title,
                                status = status!!,
                                platformAvailability = platformAvailability!!,
                                lessons = lessons?.filterNotNull(),
                                quizzes = quizzes?.filterNotNull()
                        )
                    }
                }
            }
        }

        /**
         * Writes status and platformAvailability through the same non-null adapters used for
         * reading, which matches their non-null types on the model.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChapterDetailsQuery.ChildrensDatum) {
            writer.name("_id")
            StringAdapter.toJson(writer, customScalarAdapters, value._id)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("status")
            Status_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("platformAvailability")
            PlatformAvailability.obj().toJson(writer, customScalarAdapters, value.platformAvailability)
            writer.name("lessons")
            Lesson1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.lessons)
            writer.name("quizzes")
            Quiz1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.quizzes)
        }

        val RESPONSE_NAMES: List<String> = listOf("_id", "title", "status", "platformAvailability", "lessons", "quizzes")

    }

    /**
     * Reads the platformAvailability object, whose single field, mobile, is a required
     * Availability value.
     */
    object PlatformAvailability : Adapter<ChapterDetailsQuery.PlatformAvailability> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChapterDetailsQuery.PlatformAvailability {
            var mobile: Availability? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // mobile is the only recognised key, so selectName skips any other key; a
                    // missing mobile makes the !! below throw.
                    0 -> mobile = Availability_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        return ChapterDetailsQuery.PlatformAvailability(
                                mobile = mobile!!
                        )
                    }
                }
            }
        }

        /**
         * Writes just the mobile key; the braces come from the obj() wrapper used in
         * ChildrensDatum.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChapterDetailsQuery.PlatformAvailability) {
            writer.name("mobile")
            Availability_ResponseAdapter.toJson(writer, customScalarAdapters, value.mobile)
        }

        val RESPONSE_NAMES: List<String> = listOf("mobile")

    }

    /**
     * Reads a lesson nested in a child entry. Its fields, adapters and required/optional split
     * match Lesson, but it builds the separate ChapterDetailsQuery.Lesson1 type, so the two share
     * no code and a change to one does not carry over to the other.
     */
    object Lesson1 : Adapter<ChapterDetailsQuery.Lesson1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChapterDetailsQuery.Lesson1 {
            var _id: String? = null
            var title: String? = null
            var estimatedTime: Int? = null
            var accessType: AccessType? = null
            var status: Status? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> estimatedTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> accessType = AccessType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        // _id and title are forced with !!; the other three pass through unchanged
                        // and are null when absent.
                        return ChapterDetailsQuery.Lesson1(
                                _id = _id!!,
                                title = title!!,
                                estimatedTime = estimatedTime,
                                accessType = accessType,
                                status = status
                        )
                    }
                }
            }
        }

        /**
         * Same key order as Lesson.toJson and as this object's RESPONSE_NAMES.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChapterDetailsQuery.Lesson1) {
            writer.name("_id")
            StringAdapter.toJson(writer, customScalarAdapters, value._id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("estimatedTime")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.estimatedTime)
            writer.name("accessType")
            AccessType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.accessType)
            writer.name("status")
            Status_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        }

        val RESPONSE_NAMES: List<String> = listOf("_id", "title", "estimatedTime", "accessType", "status")

    }

    /**
     * Reads a quiz nested in a child entry, with the same eight fields and rules as Quiz but
     * building ChapterDetailsQuery.Quiz1; the two share no code.
     */
    object Quiz1 : Adapter<ChapterDetailsQuery.Quiz1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChapterDetailsQuery.Quiz1 {
            var _id: String? = null
            var title: String? = null
            var maximalScore: Int? = null
            var successScore: Int? = null
            var questionCount: Int? = null
            var accessType: AccessType? = null
            var exerciseList: List<String?>? = null
            var status: Status? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> maximalScore = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> successScore = IntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> questionCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> accessType = AccessType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    6 -> exerciseList = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    7 -> status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        // _id, title and the three scores are forced with !!; exerciseList is
                        // filtered of null items, and accessType and status stay nullable.
                        return ChapterDetailsQuery.Quiz1(
                                _id = _id!!,
                                title = title!!,
                                maximalScore = maximalScore!!,
                                successScore = successScore!!,
                                questionCount = questionCount!!,
                                accessType = accessType,
                                exerciseList = exerciseList?.filterNotNull(),
                                status = status
                        )
                    }
                }
            }
        }

        /**
         * Writes the keys in RESPONSE_NAMES order, with the scores as plain integers.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChapterDetailsQuery.Quiz1) {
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
        }

        /**
         * Keep in step with the when branches: index 6 is exerciseList, read as an optional list
         * of nullable strings.
         */
        val RESPONSE_NAMES: List<String> = listOf("_id", "title", "maximalScore", "successScore", "questionCount", "accessType", "exerciseList", "status")

    }
}
