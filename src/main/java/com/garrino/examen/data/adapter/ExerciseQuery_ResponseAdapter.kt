/*
 * Converts the JSON response of ExerciseQuery to and from its Kotlin model classes, with one
 * adapter object for each nested selection. Data holds an optional exercise. Exercise holds lists
 * of assets and question data, and each question datum holds a score, a type, an explanation,
 * assets and possible answers. Reading starts at Data.fromJson and goes down through the obj(),
 * nullable() and list() wrappers into the child adapters, so control follows the nesting of the
 * JSON, and toJson writes the same tree back in the same order. The adapters keep no mutable
 * state; each parse holds its partial values in local variables.
 */
package com.garrino.examen.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.garrino.examen.data.ExerciseQuery
import com.garrino.examen.data.type.QuestionType
import com.garrino.examen.data.type.adapter.QuestionType_ResponseAdapter

object ExerciseQuery_ResponseAdapter {
    /**
     * Adapter for the top-level data object; its single field may be absent or null, and in either
     * case exercise stays null instead of failing the parse.
     */
    object Data : Adapter<ExerciseQuery.Data> {
        /**
         * Order matters: selectName returns an index into this list, and the when branches below
         * are keyed by those positions, so inserting or reordering a name shifts every branch that
         * follows it.
         */
        val RESPONSE_NAMES: List<String> = listOf("exercise")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExerciseQuery.Data {
            var _exercise: ExerciseQuery.Exercise? = null
            // Loops until selectName returns an index with no branch, which ends the object; if a
            // name arrives twice, the later value overwrites the earlier one.
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() reads the nested braces around Exercise.fromJson, and nullable() lets
                    // a JSON null through as a Kotlin null.
                    0 -> _exercise = Exercise.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ExerciseQuery.Data(
                exercise = _exercise
            )
        }

        /**
         * Writes only the name/value pair; the enclosing object must already be open in the
         * writer, as it is for nested adapters wrapped with obj().
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ExerciseQuery.Data) {
            writer.name("exercise")
            Exercise.obj().nullable().toJson(writer, customScalarAdapters, value.exercise)
        }
    }

    object Exercise : Adapter<ExerciseQuery.Exercise> {
        /**
         * Indexes 0 to 4 of this list match the five branches in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("_id", "text", "containsLatex", "okulusAssets", "questionsData")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExerciseQuery.Exercise {
            // Every field starts as null so that, after the loop, a required field that never
            // arrived is caught by the !! checks in the constructor call.
            var __id: String? = null
            var _text: String? = null
            var _containsLatex: Boolean? = null
            var _okulusAssets: List<ExerciseQuery.OkulusAsset?>? = null
            var _questionsData: List<ExerciseQuery.QuestionsDatum?>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _containsLatex = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // The wrapper chain reads from the inside out: each element is an object that
                    // may be null, the elements form a list, and the whole list may itself be
                    // null, so [null, {...}] yields a two-element list whose first entry is null.
                    3 -> _okulusAssets = OkulusAsset.obj(false).nullable().list().nullable()
                            .fromJson(reader, customScalarAdapters)
                    4 -> _questionsData = QuestionsDatum.obj(false).nullable().list().nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // _id and containsLatex are required: if either is still null, !! throws
            // NullPointerException and the whole parse fails, while text and the two lists pass
            // through as null.
            return ExerciseQuery.Exercise(
                _id = __id!!,
                text = _text,
                containsLatex = _containsLatex!!,
                okulusAssets = _okulusAssets,
                questionsData = _questionsData
            )
        }

        /**
         * Emits every field, nulls included, in RESPONSE_NAMES order and with the same wrappers
         * used for reading, so fromJson can read this output and rebuild the same field values.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ExerciseQuery.Exercise) {
            writer.name("_id")
            StringAdapter.toJson(writer, customScalarAdapters, value._id)
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
            writer.name("containsLatex")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.containsLatex)
            writer.name("okulusAssets")
            OkulusAsset.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.okulusAssets)
            writer.name("questionsData")
            QuestionsDatum.obj(false).nullable().list().nullable()
                    .toJson(writer, customScalarAdapters, value.questionsData)
        }
    }

    /**
     * Adapter for assets listed directly on the exercise; OkulusAsset1 and OkulusAsset2 repeat
     * this three-field shape but build their own ExerciseQuery types, so each copy is edited
     * separately.
     */
    object OkulusAsset : Adapter<ExerciseQuery.OkulusAsset> {
        val RESPONSE_NAMES: List<String> = listOf("_id", "mime", "s3swhUrl")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExerciseQuery.OkulusAsset {
            var __id: String? = null
            var _mime: String? = null
            var _s3swhUrl: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // s3swhUrl is read with StringAdapter rather than the nullable one and is
                    // later forced with !!, so an asset without it aborts the parse; only mime may
                    // be null.
                    2 -> _s3swhUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ExerciseQuery.OkulusAsset(
                _id = __id!!,
                mime = _mime,
                s3swhUrl = _s3swhUrl!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ExerciseQuery.OkulusAsset) {
            writer.name("_id")
            StringAdapter.toJson(writer, customScalarAdapters, value._id)
            writer.name("mime")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
            writer.name("s3swhUrl")
            StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
        }
    }

    /**
     * Adapter for one question datum; score, type and explanation are required, while text and the
     * two lists are optional.
     */
    object QuestionsDatum : Adapter<ExerciseQuery.QuestionsDatum> {
        val RESPONSE_NAMES: List<String> = listOf("_id", "text", "score", "type", "explanation", "okulusAssets", "possibleAnswers")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExerciseQuery.QuestionsDatum {
            var __id: String? = null
            var _text: String? = null
            var _score: ExerciseQuery.Score? = null
            var _type: QuestionType? = null
            var _explanation: ExerciseQuery.Explanation? = null
            var _okulusAssets: List<ExerciseQuery.OkulusAsset1?>? = null
            var _possibleAnswers: List<ExerciseQuery.PossibleAnswer?>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Score and Explanation use obj() without nullable(), so these fields are
                    // expected as JSON objects, and if they are absent the !! checks below catch
                    // it.
                    2 -> _score = Score.obj(false).fromJson(reader, customScalarAdapters)
                    // type is decoded by the separate QuestionType adapter into a QuestionType
                    // value rather than kept as a raw string.
                    3 -> _type = QuestionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _explanation = Explanation.obj(false).fromJson(reader, customScalarAdapters)
                    5 -> _okulusAssets = OkulusAsset1.obj(false).nullable().list().nullable()
                            .fromJson(reader, customScalarAdapters)
                    6 -> _possibleAnswers = PossibleAnswer.obj(false).nullable().list().nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Four fields are forced non-null here: _id, score, type and explanation; a question
            // that lacks any of them throws NullPointerException.
            return ExerciseQuery.QuestionsDatum(
                _id = __id!!,
                text = _text,
                score = _score!!,
                type = _type!!,
                explanation = _explanation!!,
                okulusAssets = _okulusAssets,
                possibleAnswers = _possibleAnswers
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ExerciseQuery.QuestionsDatum) {
            writer.name("_id")
            StringAdapter.toJson(writer, customScalarAdapters, value._id)
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
            writer.name("score")
            // Uses obj() without nullable(), the same as the read side, so score is always written
            // as an object.
            Score.obj(false).toJson(writer, customScalarAdapters, value.score)
            writer.name("type")
            QuestionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("explanation")
            Explanation.obj(false).toJson(writer, customScalarAdapters, value.explanation)
            writer.name("okulusAssets")
            OkulusAsset1.obj(false).nullable().list().nullable()
                    .toJson(writer, customScalarAdapters, value.okulusAssets)
            writer.name("possibleAnswers")
            PossibleAnswer.obj(false).nullable().list().nullable()
                    .toJson(writer, customScalarAdapters, value.possibleAnswers)
        }
    }

    /**
     * Wraps a single Double named success; for example, a response value of 0.5 becomes
     * Score(success = 0.5).
     */
    object Score : Adapter<ExerciseQuery.Score> {
        val RESPONSE_NAMES: List<String> = listOf("success")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExerciseQuery.Score {
            var _success: Double? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _success = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A score object without success fails here through !!.
            return ExerciseQuery.Score(
                success = _success!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ExerciseQuery.Score) {
            writer.name("success")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }

    /**
     * Unlike the nullable text fields elsewhere in this response, the explanation text goes
     * through StringAdapter and is required.
     */
    object Explanation : Adapter<ExerciseQuery.Explanation> {
        val RESPONSE_NAMES: List<String> = listOf("text")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExerciseQuery.Explanation {
            var _text: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Missing text throws NullPointerException through !!, which fails the enclosing
            // question datum as well.
            return ExerciseQuery.Explanation(
                text = _text!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ExerciseQuery.Explanation) {
            writer.name("text")
            StringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }

    /**
     * Same shape as OkulusAsset, but used for assets attached to a question datum.
     */
    object OkulusAsset1 : Adapter<ExerciseQuery.OkulusAsset1> {
        val RESPONSE_NAMES: List<String> = listOf("_id", "mime", "s3swhUrl")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExerciseQuery.OkulusAsset1 {
            var __id: String? = null
            var _mime: String? = null
            var _s3swhUrl: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _s3swhUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // _id and s3swhUrl are forced with !!, while mime may stay null.
            return ExerciseQuery.OkulusAsset1(
                _id = __id!!,
                mime = _mime,
                s3swhUrl = _s3swhUrl!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ExerciseQuery.OkulusAsset1) {
            writer.name("_id")
            StringAdapter.toJson(writer, customScalarAdapters, value._id)
            writer.name("mime")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
            writer.name("s3swhUrl")
            StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
        }
    }

    /**
     * Adapter for one answer choice; isCorrect is required, and gapIndex is carried as an optional
     * string, not a number.
     */
    object PossibleAnswer : Adapter<ExerciseQuery.PossibleAnswer> {
        val RESPONSE_NAMES: List<String> = listOf("_id", "text", "isCorrect", "gapIndex", "okulusAssets")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExerciseQuery.PossibleAnswer {
            var __id: String? = null
            var _text: String? = null
            var _isCorrect: Boolean? = null
            var _gapIndex: String? = null
            var _okulusAssets: List<ExerciseQuery.OkulusAsset2?>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // isCorrect is read with the non-null BooleanAdapter; if it is missing, the !!
                    // check below fails.
                    2 -> _isCorrect = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _gapIndex = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Assets of an answer use the third asset adapter, again as a nullable list of
                    // nullable objects.
                    4 -> _okulusAssets = OkulusAsset2.obj(false).nullable().list().nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only _id and isCorrect are forced; text, gapIndex and the asset list may all be
            // null.
            return ExerciseQuery.PossibleAnswer(
                _id = __id!!,
                text = _text,
                isCorrect = _isCorrect!!,
                gapIndex = _gapIndex,
                okulusAssets = _okulusAssets
            )
        }

        /**
         * gapIndex is written back through the nullable string adapter, so a null stays null in
         * the output.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ExerciseQuery.PossibleAnswer) {
            writer.name("_id")
            StringAdapter.toJson(writer, customScalarAdapters, value._id)
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
            writer.name("isCorrect")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isCorrect)
            writer.name("gapIndex")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.gapIndex)
            writer.name("okulusAssets")
            OkulusAsset2.obj(false).nullable().list().nullable()
                    .toJson(writer, customScalarAdapters, value.okulusAssets)
        }
    }

    /**
     * Third copy of the asset shape, used only for assets of a possible answer.
     */
    object OkulusAsset2 : Adapter<ExerciseQuery.OkulusAsset2> {
        val RESPONSE_NAMES: List<String> = listOf("_id", "mime", "s3swhUrl")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExerciseQuery.OkulusAsset2 {
            var __id: String? = null
            var _mime: String? = null
            var _s3swhUrl: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _s3swhUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // As in the other asset adapters, _id and s3swhUrl are required and mime is optional.
            return ExerciseQuery.OkulusAsset2(
                _id = __id!!,
                mime = _mime,
                s3swhUrl = _s3swhUrl!!
            )
        }

        /**
         * Field order matches RESPONSE_NAMES, so its output reads back through fromJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ExerciseQuery.OkulusAsset2) {
            writer.name("_id")
            StringAdapter.toJson(writer, customScalarAdapters, value._id)
            writer.name("mime")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
            writer.name("s3swhUrl")
            StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
        }
    }
}
