/*
 * Declares the Retrofit endpoint that fetches apropos.json relative to the service's base URL.
 */
package com.garrino.examen.data.about

import com.garrino.examen.data.about.model.AboutInfoData

import retrofit2.http.GET

internal interface IServiceAbout {

    @GET("apropos.json")
    suspend fun getAboutInfo(): AboutInfoData
}
