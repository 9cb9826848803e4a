/*
 * Declares the Retrofit GET call that fetches the forced-update JSON as one wrapper entity.
 */
package com.garrino.examen.data.updateapp

import retrofit2.http.GET

internal interface IServiceUpdateApp {
    @GET("mise_a_jour_forcee.json")
    suspend fun getUpdateApp(): UpdateAppWrapperEntity
}
