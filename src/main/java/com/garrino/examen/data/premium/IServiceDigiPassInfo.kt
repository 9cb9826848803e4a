/*
 * Retrofit endpoint that fetches the pass product JSON and decodes it into DigiPassInfoEntity,
 * resolved against the client's base URL.
 */
package com.garrino.examen.data.premium

import com.garrino.examen.data.premium.model.DigiPassInfoEntity

import retrofit2.http.GET

interface IServiceDigiPassInfo {
    @GET("digipass-products.json")
    suspend fun getDigiPassInfo(): DigiPassInfoEntity
}
