/*
 * Submits a lead for the selected schools in one repository call. It hands over the same inputs
 * GetSchoolList takes, plus the chosen school ids.
 */
package com.garrino.examen.domain.orientation.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.orientation.OrientationRepository
import com.garrino.examen.domain.orientation.model.AutoCompleteItem
import com.garrino.examen.domain.orientation.model.FormAnswer
import com.garrino.examen.domain.orientation.model.OrientationUserInfo

import java.util.HashMap

class SendLead(private val orientationRepository: OrientationRepository) {
    /**
     * Declares no return type, so it returns whatever sendLead returns, which is Unit. Failures
     * from that suspend call propagate to the caller.
     */
    suspend fun execute(
        examType: ExamType,
        autoCompleteItem: AutoCompleteItem,
        selectedChoiceQuestionAnswers: HashMap<String, List<FormAnswer>>,
        city: String,
        userInfo: OrientationUserInfo,
        schoolIdList: List<String>
    ) = orientationRepository.sendLead(
        examType,
        autoCompleteItem,
        selectedChoiceQuestionAnswers,
        city,
        userInfo,
        schoolIdList
    )
}
