/*
 * Tree of plain classes, compared by reference: each exam entry holds days, and each day holds
 * timed tests.
 */
package com.garrino.examen.domain.examdate

class ExamDates(
    val title : String,
    val image : String,
    val dateList : List<Date>
) {
    class Date(
        val day : String,
        val testList: List<Test>
    ) {
        class Test(
            val hour : String,
            val name: String
        ) {}
    }
}
