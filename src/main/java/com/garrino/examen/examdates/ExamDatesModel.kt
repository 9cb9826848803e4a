/*
 * Holds one card's display data: title, image, dated tests, plus a mutable expandInfo flag
 * starting false.
 */
package com.garrino.examen.examdates

class ExamDatesModel(
  val title: String,
  val image: String,
  val dateList: List<DateModel>
) {
  var expandInfo = false
  class DateModel(
    val day: String,
    val testList: List<TestModel>
  ) {
    class TestModel(
      val hour: String,
      val name: String
    )
  }
}
