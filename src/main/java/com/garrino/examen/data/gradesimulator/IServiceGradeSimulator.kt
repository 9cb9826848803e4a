/*
 * Retrofit contract that fetches a simulator JSON from a URL supplied at call time.
 */
package com.garrino.examen.data.gradesimulator

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface IServiceGradeSimulator {
    @GET
    @Headers("Content-Type: application/json")
    suspend fun getGradeSimulator(@Url url: String): GradeSimulatorEntity
}
