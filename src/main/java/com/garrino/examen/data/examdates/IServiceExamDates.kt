/*
 * Retrofit declaration of the single GET call. The exam id is inserted without encoding, so
 * "bac_general" requests dates_bac_general.json relative to the base URL.
 */
package com.garrino.examen.data.examdates

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

internal interface IServiceExamDates {

    @Headers("Content-Type: application/json")
    @GET("dates_{exam}.json")
    suspend fun getExamDates(@Path("exam", encoded = true) examId: String): List<ExamDatesEntity>
}
