/*
 * Declares the suspending data operations behind the orientation flow: loading the form for an
 * exam type, autocompleting intent items and cities, listing schools for the gathered answers,
 * submitting a lead with chosen school ids, and syncing a user id. Each interactor shown forwards
 * to exactly one of these methods.
 */
package com.garrino.examen.domain.orientation

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.orientation.model.AutoCompleteItem
import com.garrino.examen.domain.orientation.model.FormAnswer
import com.garrino.examen.domain.orientation.model.LeadIntentType
import com.garrino.examen.domain.orientation.model.OrientationForm
import com.garrino.examen.domain.orientation.model.OrientationUserInfo
import com.garrino.examen.domain.orientation.model.School

import java.util.HashMap

interface OrientationRepository {
    suspend fun getForm(examType: ExamType): OrientationForm

    suspend fun autoCompleteIntentTypes(intentType: LeadIntentType, text: String): List<AutoCompleteItem>

    suspend fun autoCompleteCity(text: String, suggestionCount: Int): List<String>

    suspend fun getSchoolList(
        examType: ExamType,
        autoCompleteItem: AutoCompleteItem,
        selectedChoiceQuestionAnswers: HashMap<String, List<FormAnswer>>,
        city: String,
        userInfo: OrientationUserInfo
    ): List<School>

    /**
     * Takes getSchoolList's five inputs in the same order, plus schoolIdList. The answer maps must
     * be HashMap instances, not any read-only Map.
     */
    suspend fun sendLead(
        examType: ExamType,
        autoCompleteItem: AutoCompleteItem,
        selectedChoiceQuestionAnswers: HashMap<String, List<FormAnswer>>,
        city: String,
        userInfo: OrientationUserInfo,
        schoolIdList: List<String>
    )

    suspend fun syncUserId(ssoId: String)
}
