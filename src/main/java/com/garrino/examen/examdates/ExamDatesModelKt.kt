/*
 * Maps domain exam dates to display models field for field, keeping order and nesting of cards,
 * days and tests. Each new model starts collapsed, since expandInfo is false.
 */
@file:JvmName("ExamDatesModelKt")

package com.garrino.examen.examdates

import com.garrino.examen.domain.examdate.ExamDates

fun examDatesModelMapper(examDatesList: List<ExamDates>): List<ExamDatesModel> {
  return examDatesList.map {
    ExamDatesModel(
      title = it.title,
      image = it.image,
      dateList = it.dateList.map { date ->
        ExamDatesModel.DateModel(
          day = date.day,
          testList = date.testList.map { test ->
            ExamDatesModel.DateModel.TestModel(
              hour = test.hour,
              name = test.name
            )
          }
        )
      }
    )
  }
}
