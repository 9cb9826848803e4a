/*
 * Retrofit declaration fetching the form flow JSON as a raw Gson object.
 */
package com.garrino.examen.data.orientation.service

import com.google.gson.JsonObject
import retrofit2.http.GET

interface IServiceOrientationUserForm {

    @GET("flow.json")
    suspend fun getForm(): JsonObject
}
