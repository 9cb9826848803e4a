/*
 * Wraps the Retrofit city search behind one suspend call, building the HTTP client once on first
 * use and passing each search text and result count through.
 */
package com.garrino.examen.data.orientation.service

import android.content.Context
import com.garrino.examen.data.orientation.model.CityAutoCompleteItem
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CityService(private val context: Context) {

    /**
     * Lazy, so the OkHttp client and Retrofit proxy are built on the first search and then reused
     * by every later call.
     */
    private val service: IServiceCity by lazy {
        val okHttpClient = OkHttpClient.Builder()

        val retrofit = Retrofit.Builder()
                .baseUrl("https://geo.api.gouv.fr/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient.build()).build()
        retrofit.create(IServiceCity::class.java)
    }

    /**
     * suggestionCount is sent as the limit query parameter, and boost keeps its population
     * default.
     */
    suspend fun autoCompleteCity(text: String, suggestionCount: Int): List<CityAutoCompleteItem> {
        return service.autoCompleteCity(text, suggestionCount)
    }
}
