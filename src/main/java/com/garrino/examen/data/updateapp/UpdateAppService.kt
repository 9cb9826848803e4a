/*
 * Builds the Retrofit client for the update endpoint lazily on the first getUpdateApp call, then
 * forwards every later call to that same instance.
 */
package com.garrino.examen.data.updateapp

import android.content.Context

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class UpdateAppService(val context: Context) {
    private val service: IServiceUpdateApp by lazy {
        val client = OkHttpClient.Builder()

        Retrofit.Builder()
            .baseUrl("https://updates.example/mandatory-update/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client.connectTimeout(3, TimeUnit.SECONDS).readTimeout(3, TimeUnit.SECONDS).build())
            .build()
            .create(IServiceUpdateApp::class.java)
    }

    suspend fun getUpdateApp(): UpdateAppWrapperEntity = service.getUpdateApp()

}
