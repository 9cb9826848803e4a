/*
 * Fetches the schools that match an exam type, a chosen autocomplete item, the choice-question
 * answers, a city and the user info. It passes all of them to the repository unchanged.
 */
package com.garrino.examen.domain.orientation.interactor

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.orientation.OrientationRepository
import com.garrino.examen.domain.orientation.model.AutoCompleteItem
import com.garrino.examen.domain.orientation.model.FormAnswer
import com.garrino.examen.domain.orientation.model.OrientationUserInfo
import com.garrino.examen.domain.orientation.model.School

import java.util.HashMap

class GetSchoolList(private val orientationRepository: OrientationRepository) {
    /**
     * Arguments are forwarded positionally in the repository's parameter order. The caller's
     * HashMap itself is passed on without being copied.
     */
    suspend fun execute(
        examType: ExamType,
        autoCompleteItem: AutoCompleteItem,
        selectedChoiceQuestionAnswers: HashMap<String, List<FormAnswer>>,
        city: String,
        userInfo: OrientationUserInfo
    ): List<School> =
        orientationRepository.getSchoolList(examType, autoCompleteItem, selectedChoiceQuestionAnswers, city, userInfo)
}
