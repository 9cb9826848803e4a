/*
 * Turns a JSON object of orientation questions into an OrientationForm and pre-ticks answers that
 * match the user's situation. mapForm parses each entry with Gson and passes it to
 * mapFormQuestion, along with the class level, specialities and diploma that the helper functions
 * derive from the user. removeInvalidFormEntries then prunes answers that point to questions not
 * in the map. The form is built only if a remaining answer leads to "end"; otherwise mapForm
 * returns null.
 */
package com.garrino.examen.data.orientation

import com.garrino.examen.data.UserQuery
import com.garrino.examen.data.orientation.model.FormAnswerData
import com.garrino.examen.data.orientation.model.FormQuestionData
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.orientation.model.FormAnswer
import com.garrino.examen.domain.orientation.model.FormQuestion
import com.garrino.examen.domain.orientation.model.OrientationForm
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException

object OrientationFormMapper {

    private val TAG = OrientationFormMapper::class.java.simpleName
    private const val END_KEY = "end"

    fun mapForm(
        examType: ExamType,
        json: JsonObject,
        user: UserQuery.User?
    ): OrientationForm? {
        // BREVET gives the middle-school form id, and any other exam type, including unlisted
        // ones, gives the high-school id.
        val formId = if (examType == ExamType.BREVET) "classlevel-collegien" else "classlevel-lyceen"

        val classLevelToSelect = getClassLevelToSelect(user)
        val specialityListToSelect = getSpecialityListToSelect(user)
        val diplomeToSelect = getDiplomaToSelect(user?.situation?.diploma)

        val questionMap = hashMapOf<String, FormQuestion>()
        var orientationForm: OrientationForm? = null
        val gson = Gson()
        // Each top-level JSON key becomes the question's map key, which answers reference as their
        // next question. Entries with an empty values list map to null and are left out, as are
        // entries that fail to parse.
        json.keySet().forEach {
            try {
                val formQuestion = mapFormQuestion(
                    gson.fromJson(json[it], FormQuestionData::class.java), classLevelToSelect, specialityListToSelect, diplomeToSelect
                )
                if (formQuestion != null) {
                    questionMap[it] = formQuestion
                }
            } catch (e: JsonSyntaxException) {
                // Malformed question entries are skipped
            }
        }

        // Pruning runs before the end check, so answers that led only to dropped questions cannot
        // count toward reaching "end".
        val validQuestionMap = removeInvalidFormEntries(questionMap)

        val allAnswerList = mutableListOf<FormAnswer>()
        validQuestionMap.values.forEach {
            allAnswerList.addAll(it.answerList)
        }
        // A form with no answer pointing to END_KEY is treated as unusable, and null is returned
        // after logging.
        if (allAnswerList.isEmpty() || allAnswerList.indexOfFirst { it.nextQuestionKey == END_KEY } == -1) {
            log(TAG, "Could not get form end")
        } else {
            orientationForm = OrientationForm(
                formId,
                END_KEY,
                validQuestionMap,
                user?.firstName,
                user?.email,
                user?.address?.postalCode
            )
        }

        return orientationForm
    }

    private fun getClassLevelToSelect(user: UserQuery.User?): String? {
        val userStatus = user?.situation?.status
        val userLevel = user?.situation?.level
        val userDiplome = user?.situation?.diploma

        // The branch order matters. A middle-school status wins whatever the level. For premiere
        // and terminale, any diploma other than bac-general, including null, gives the
        // technological label. For example, level "terminale" with diploma "bac-stmg" gives
        // "Terminale Technologique".
        return when {
            userStatus == "middle-school" -> getClassLevelForMiddleSchool(userLevel)
            userLevel == "seconde" -> "2nde"
            userLevel == "premiere" && userDiplome == "bac-general" -> "1ère générale"
            userLevel == "premiere" -> "1ère Technologique"
            userLevel == "terminale" && userDiplome == "bac-general" -> "Terminale Générale"
            userLevel == "terminale" -> "Terminale Technologique"
            userLevel == "bac-pro" -> "Bac ou équivalent"
            else -> null
        }
    }

    private fun getClassLevelForMiddleSchool(level: String?): String? =
        when (level) {
            "sixieme" -> "6ème"
            "cinquieme" -> "5ème"
            "quatrieme" -> "4ème"
            "troisieme" -> "3ème"
            else -> null
        }

    /**
     * Specialities are read only when the diploma is bac-general; any other diploma gives an empty
     * list. Codes missing from the table are dropped without error.
     */
    private fun getSpecialityListToSelect(user: UserQuery.User?): List<String> {
        val result = mutableListOf<String>()
        if (user?.situation?.diploma == "bac-general") {
            user.situation.specialities?.forEach {
                when (it) {
                    "maths" -> "Mathématiques"
                    "physique-chimie" -> "Physique-Chimie"
                    "hggsp" -> "Histoire-Géo"
                    "hlp" -> "Humanités, littérature et philosophie"
                    "ses" -> "SES"
                    "llca" -> "LLCA"
                    "llce" -> "LLCE"
                    "arts" -> "Arts"
                    "nsi" -> "Numérique et sciences informatiques"
                    "si" -> "Sciences de l’ingénieur"
                    "biologie-ecologie" -> "Biologie, écologie"
                    "svt" -> "SVT"
                    else -> null
                }?.let { result.add(it) }
            }
        }
        return result
    }

    /**
     * Only technological bac codes have a label. Because bac-general returns null, the
     * diplome-actuel question gets no pre-ticked answer for those users.
     */
    private fun getDiplomaToSelect(userDiploma: String?): String? =
        when (userDiploma) {
            "bac-s2TMD" -> "Bac S2TMD"
            "bac-sti2d" -> "Bac STI2D"
            "bac-stl" -> "Bac STL"
            "bac-st2a" -> "Bac ST2A"
            "bac-st2s" -> "Bac ST2S"
            "bac-stav" -> "Bac STAV"
            "bac-sthr" -> "Bac STHR"
            "bac-stmg" -> "Bac STMG"
            else -> null
        }

    /**
     * Mutates the given map in place and returns it. It loops because removing a question whose
     * answers all became invalid can orphan answers elsewhere. For example, with A→B, B→C and no
     * C, the first pass removes B, whose only answer is invalid. The second pass then removes A's
     * answer to B, and would drop A if that was its only answer.
     */
    private fun removeInvalidFormEntries(questionMap: HashMap<String, FormQuestion>): HashMap<String, FormQuestion> {
        var invalidAnswerMap = getInvalidAnswerMap(questionMap)
        while (invalidAnswerMap.isNotEmpty() && questionMap.isNotEmpty()) {
            invalidAnswerMap.forEach {
                val formQuestion = questionMap[it.key]
                if (formQuestion != null) {
                    val newAnswerList = formQuestion.answerList.toMutableList()
                    // removeAll matches by equality against the very answer objects collected from
                    // this question's list.
                    newAnswerList.removeAll(it.value)
                    if (newAnswerList.isNotEmpty()) {
                        val newQuestion = FormQuestion(
                            formQuestion.id,
                            formQuestion.label,
                            formQuestion.minAnswerCount,
                            formQuestion.maxAnswerCount,
                            newAnswerList
                        )
                        questionMap[it.key] = newQuestion
                    } else {
                        questionMap.remove(it.key)
                    }
                }
            }

            invalidAnswerMap = getInvalidAnswerMap(questionMap)
        }

        return questionMap
    }

    /**
     * An answer is invalid when its next key is neither END_KEY nor a key still in the map.
     * Questions with no invalid answers get no entry, so an empty result ends the pruning loop.
     */
    private fun getInvalidAnswerMap(questionMap: Map<String, FormQuestion>): Map<String, List<FormAnswer>> {
        val invalidAnswerMap = hashMapOf<String, List<FormAnswer>>()
        questionMap.forEach {
            val badNextQuestionAnswers = it.value.answerList.filter { answer ->
                answer.nextQuestionKey != END_KEY && !questionMap.containsKey(answer.nextQuestionKey)
            }
            if (badNextQuestionAnswers.isNotEmpty()) {
                invalidAnswerMap[it.key] = badNextQuestionAnswers
            }
        }
        return invalidAnswerMap
    }

    private fun mapFormQuestion(
        question: FormQuestionData,
        selectedClassLevel: String?,
        selectedSpecialityList: List<String>,
        selectedDiplome: String?
    ): FormQuestion? {
        val min = question.min
        val max = question.max
        // Both bounds fall back to 1 together if either value is missing or not positive. For
        // example, min 2 with max null gives 1..1, and min 0 with max 3 also gives 1..1. No check
        // ensures min ≤ max when both are positive.
        val minAnswerCount = if (min == null || min <= 0 || max == null || max <= 0) 1 else min
        val maxAnswerCount = if (min == null || min <= 0 || max == null || max <= 0) 1 else max
        return if (question.values.isNotEmpty()) {
            FormQuestion(
                question.reference,
                question.label,
                minAnswerCount,
                maxAnswerCount,
                question.values.map {
                    // The boolean is true only for a matching value in the classlevel,
                    // specialities or diplome-actuel questions, so every other question starts
                    // with nothing selected. Matching compares the raw answer value with the
                    // labels produced by the helper mappers.
                    FormAnswer(
                        it.value,
                        it.label,
                        (question.reference == "classlevel" && it.value == selectedClassLevel) ||
                                (question.reference == "specialities" && selectedSpecialityList.contains(it.value)) ||
                                (question.reference == "diplome-actuel" && it.value == selectedDiplome),
                        it.next
                    )
                }
            )
        } else null
    }

}
