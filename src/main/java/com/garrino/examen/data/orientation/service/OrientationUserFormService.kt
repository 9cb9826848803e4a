/*
 * Exposes the form flow download as one suspend call that returns the untyped JSON object as
 * received.
 */
package com.garrino.examen.data.orientation.service

import android.content.Context
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class OrientationUserFormService(private val context: Context) {

    /**
     * Built lazily on the first getForm call and reused afterwards, so request or parsing failures
     * surface as exceptions thrown from getForm.
     */
    private val service: IServiceOrientationUserForm by lazy {
        val okHttpClient = OkHttpClient.Builder()

        val retrofit = Retrofit.Builder()
                .baseUrl("https://forms.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient.build()).build()
        retrofit.create(IServiceOrientationUserForm::class.java)
    }

    suspend fun getForm(): JsonObject {
        return service.getForm()
    }
}
