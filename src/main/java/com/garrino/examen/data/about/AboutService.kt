/*
 * Builds a Retrofit client with Gson conversion for a fixed base URL and exposes its single JSON
 * fetch; the client is built once per AboutService, on first use.
 */
package com.garrino.examen.data.about

import android.content.Context

import com.garrino.examen.data.about.model.AboutInfoData

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class AboutService(private val context: Context) {

    private val service by lazy {
        val clientBuilder = OkHttpClient.Builder()

        Retrofit.Builder()
            .baseUrl("https://garrino-mobile.s3.eu-west-1.amazonaws.com/ApplicationsMobilesGarrino/Apropos/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(clientBuilder.build())
            .build()
            .create(IServiceAbout::class.java)
    }

    /**
     * Network and parsing exceptions are not caught here and reach the caller.
     */
    suspend fun getAboutInfo(): AboutInfoData = service.getAboutInfo()
}
