/*
 * Builds the two GraphQL inputs sent once the orientation form is completed: a school search input
 * and a user creation input. Both functions read the same form state. This state is the exam type,
 * the single autocomplete pick, the chosen answers keyed by question, the city and the user info;
 * mapAddUserInput also takes the user id. Each answer-based field takes only the first answer's id
 * under a fixed key. Each field tied to the autocomplete pick is filled only when the pick's type
 * matches, so at most one of them is present. The object keeps no state, so the two functions can
 * be called in any order.
 */
package com.garrino.examen.data.orientation

import com.apollographql.apollo3.api.Optional
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.orientation.model.AutoCompleteItem
import com.garrino.examen.domain.orientation.model.AutoCompleteItemType
import com.garrino.examen.domain.orientation.model.FormAnswer
import com.garrino.examen.domain.orientation.model.OrientationUserInfo
import com.norvanor.type.AddUserInput
import com.norvanor.type.GetSchoolInputs
import com.norvanor.type.StudentIntent

/** Rempli la query GetSchool et Mutation AddUser */
object OrientationCompletedFormMapper {

    /**
     * Keys into selectedChoiceQuestionAnswers. A missing key or an empty list yields null through
     * firstOrNull, so presentIfNotNull sends that field as Absent.
     */
    private const val KEY_FUNDING = "type-etablissement"
    const val KEY_CURRENT_DIPLOMA = "diplome-actuel"
    const val KEY_SPECIALITIES = "specialities"
    private const val KEY_YEAR_START = "type-rentree"
    private const val KEY_FORMATION_TYPE = "type-formation"
    const val KEY_CLASS_LEVEL = "classlevel"
    /**
     * Interlocutor values. BREVET maps to VALUE_MIDDLE_SCHOOL and every other exam type to
     * VALUE_HIGH_SCHOOL. The result is never null, so the interlocutor field is always present in
     * both inputs.
     */
    private const val VALUE_MIDDLE_SCHOOL = "collegien"
    private const val VALUE_HIGH_SCHOOL = "lyceen"

    /**
     * city is a non-null String, so it is always sent as present. age is always Absent.
     * specialities takes every id under KEY_SPECIALITIES when that list is non-empty. If that list
     * is missing or empty, it falls back to a one-element list holding the first id under
     * KEY_CURRENT_DIPLOMA. For example, specialities ids a and b give [a, b]. An empty
     * specialities list with current diploma x gives [x]. If neither key has an answer, the field
     * is Absent.
     */
    fun mapGetSchoolInput(
        examType: ExamType,
        autoCompleteItem: AutoCompleteItem,
        selectedChoiceQuestionAnswers: HashMap<String, List<FormAnswer>>,
        city: String,
        userInfo: OrientationUserInfo
    ) = GetSchoolInputs(
        intent = when (autoCompleteItem.autoCompleteItemType) {
            // This when is an expression with no else branch, so it must cover every
            // AutoCompleteItemType. A new enum value will not compile until it gets a
            // StudentIntent here.
            AutoCompleteItemType.DIPLOMA -> StudentIntent.Diploma
            AutoCompleteItemType.SECTOR -> StudentIntent.Sector
            AutoCompleteItemType.SCHOOL_TYPE -> StudentIntent.School_Type
            AutoCompleteItemType.SCHOOL_NAME -> StudentIntent.School_Name
            AutoCompleteItemType.JOB -> StudentIntent.Job
        },
        schoolName = Optional.presentIfNotNull(
            if (autoCompleteItem.autoCompleteItemType == AutoCompleteItemType.SCHOOL_NAME)
                autoCompleteItem.name
            else
                null
        ),
        schoolType = Optional.presentIfNotNull(
            if (autoCompleteItem.autoCompleteItemType == AutoCompleteItemType.SCHOOL_TYPE)
                autoCompleteItem.name
            else
                null
        ),
        city = Optional.presentIfNotNull(city),
        sector = Optional.presentIfNotNull(
            if (autoCompleteItem.autoCompleteItemType == AutoCompleteItemType.SECTOR)
                autoCompleteItem.name
            else
                null
        ),
        zipcode = Optional.presentIfNotNull(userInfo.zipCode),
        funding = Optional.presentIfNotNull(
            selectedChoiceQuestionAnswers[KEY_FUNDING]?.firstOrNull()?.id
        ),
        formationStart = Optional.presentIfNotNull(selectedChoiceQuestionAnswers[KEY_YEAR_START]?.firstOrNull()?.id),
        formationType = Optional.presentIfNotNull(selectedChoiceQuestionAnswers[KEY_FORMATION_TYPE]?.firstOrNull()?.id),
        interlocutor = Optional.presentIfNotNull(
            value = if (examType == ExamType.BREVET) VALUE_MIDDLE_SCHOOL else VALUE_HIGH_SCHOOL
        ),
        level = Optional.presentIfNotNull(selectedChoiceQuestionAnswers[KEY_CLASS_LEVEL]?.firstOrNull()?.id),
        // Sans spécialités, on se rabat sur le diplôme actuel
        specialities =
        Optional.presentIfNotNull(
            value = selectedChoiceQuestionAnswers[KEY_SPECIALITIES]?.map { it.id }?.takeIf { it.isNotEmpty() } ?: selectedChoiceQuestionAnswers[KEY_CURRENT_DIPLOMA]?.firstOrNull()?.id?.let { listOf(it) }
        ),
        age = Optional.Absent,
        diploma = Optional.presentIfNotNull(
            if (autoCompleteItem.autoCompleteItemType == AutoCompleteItemType.DIPLOMA)
                autoCompleteItem.name
            else
                null
        ),
        job = Optional.presentIfNotNull(
            if (autoCompleteItem.autoCompleteItemType == AutoCompleteItemType.JOB)
                autoCompleteItem.name
            else
                null
        ),
        firstname = Optional.presentIfNotNull(userInfo.firstName),
        lastname = Optional.presentIfNotNull(userInfo.lastName),
        phone = Optional.presentIfNotNull(userInfo.phone)
    )


    /**
     * Uses the same first-answer and autocomplete-type rules as mapGetSchoolInput, with different
     * field names. The KEY_FUNDING answer goes to typeSchool, while a SCHOOL_TYPE pick goes to
     * targetTypeSchool. A SCHOOL_NAME pick fills none of the target fields, because this input has
     * no school name field. There is no specialities field, so currentDiploma is read directly
     * from KEY_CURRENT_DIPLOMA without any fallback. userId is passed as a plain value rather than
     * an Optional, so it is always sent.
     */
    fun mapAddUserInput(
        examType: ExamType,
        autoCompleteItem: AutoCompleteItem,
        selectedChoiceQuestionAnswers: HashMap<String, List<FormAnswer>>,
        city: String,
        userInfo: OrientationUserInfo,
        userId: String
    ) = AddUserInput(
        id = userId,
        firstName = Optional.presentIfNotNull(userInfo.firstName),
        lastName = Optional.presentIfNotNull(userInfo.lastName),
        email = Optional.presentIfNotNull(userInfo.email),
        currentDiploma = Optional.presentIfNotNull(selectedChoiceQuestionAnswers[KEY_CURRENT_DIPLOMA]?.firstOrNull()?.id),
        currentZipcode = Optional.presentIfNotNull(userInfo.zipCode),
        targetDiploma = Optional.presentIfNotNull(
            if (autoCompleteItem.autoCompleteItemType == AutoCompleteItemType.DIPLOMA)
                autoCompleteItem.name
            else
                null
        ),
        targetProfession = Optional.presentIfNotNull(
            if (autoCompleteItem.autoCompleteItemType == AutoCompleteItemType.JOB)
                autoCompleteItem.name
            else
                null
        ),
        targetSector = Optional.presentIfNotNull(
            if (autoCompleteItem.autoCompleteItemType == AutoCompleteItemType.SECTOR)
                autoCompleteItem.name
            else
                null
        ),
        targetCity = Optional.presentIfNotNull(city),
        typeSchool = Optional.presentIfNotNull(selectedChoiceQuestionAnswers[KEY_FUNDING]?.firstOrNull()?.id),
        typeFormation = Optional.presentIfNotNull(selectedChoiceQuestionAnswers[KEY_FORMATION_TYPE]?.firstOrNull()?.id),
        phone = Optional.presentIfNotNull(userInfo.phone),
        classLevel = Optional.presentIfNotNull(selectedChoiceQuestionAnswers[KEY_CLASS_LEVEL]?.firstOrNull()?.id),
        interlocutorType = Optional.presentIfNotNull(
            value = if (examType == ExamType.BREVET) VALUE_MIDDLE_SCHOOL else VALUE_HIGH_SCHOOL
        ),
        startYear = Optional.presentIfNotNull(selectedChoiceQuestionAnswers[KEY_YEAR_START]?.firstOrNull()?.id),
        targetTypeSchool = Optional.presentIfNotNull(
            if (autoCompleteItem.autoCompleteItemType == AutoCompleteItemType.SCHOOL_TYPE)
                autoCompleteItem.name
            else
                null
        )
    )

}
