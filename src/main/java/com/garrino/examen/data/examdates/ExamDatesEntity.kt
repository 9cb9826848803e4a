/*
 * Gson target for one exam's JSON: a title, an image string and nested lists of days and tests.
 * Either list may be missing from the response, so both are nullable.
 */
package com.garrino.examen.data.examdates

import com.google.gson.annotations.SerializedName

internal data class ExamDatesEntity(
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("dates")
    val dateEntityList: List<DateEntity>?
) {

    data class DateEntity(
        @SerializedName("day")
        val day: String,
        @SerializedName("test")
        val testEntityList: List<TestEntity>?
    )

    data class TestEntity(
        @SerializedName("hour")
        val hour: String,
        @SerializedName("name")
        val name: String
    )
}
