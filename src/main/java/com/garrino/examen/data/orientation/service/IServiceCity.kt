/*
 * Retrofit declaration of the communes search, sending the typed text, a result limit and a boost
 * mode as query parameters.
 */
package com.garrino.examen.data.orientation.service

import com.garrino.examen.data.orientation.model.CityAutoCompleteItem
import retrofit2.http.GET
import retrofit2.http.Query

interface IServiceCity {

    @GET("communes")
    suspend fun autoCompleteCity(@Query("nom") text: String, @Query("limit") limit: Int, @Query("boost") boost: String = "population"): List<CityAutoCompleteItem>
}
