/*
 * Converts parsed entities into domain ExamDates, copying each field one to one. A missing date or
 * test list becomes an empty list, so domain code never gets null there. For example, a day with
 * no "test" key maps to a Date whose testList is empty.
 */
package com.garrino.examen.data.examdates

import com.garrino.examen.domain.examdate.ExamDates

internal fun examDatesMapper(examDatesEntityList: List<ExamDatesEntity>): List<ExamDates> {
    return examDatesEntityList.map { examDate ->
        ExamDates(
            title = examDate.title,
            image = examDate.image,
            dateList = examDate.dateEntityList?.map { date ->
                ExamDates.Date(
                    day = date.day,
                    testList = date.testEntityList?.map { test ->
                        ExamDates.Date.Test(
                            hour = test.hour,
                            name = test.name
                        )
                    } ?: emptyList()
                )
            } ?: emptyList()
        )
    }
}
