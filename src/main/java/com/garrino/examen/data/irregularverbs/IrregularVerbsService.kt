/*
 * Builds a Retrofit client with a Gson converter against a fixed base URL and issues the verb-list
 * request through it.
 */
package com.garrino.examen.data.irregularverbs

import android.content.Context
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class IrregularVerbsService(private val context: Context) {

    /**
     * Every call rebuilds the OkHttp client, the Retrofit instance and the service proxy before it
     * sends the request.
     */
    suspend fun getIrregularVerbList(): List<IrregularVerbEntity> {
        return getService().getIrregularVerbList()
    }

    private fun getService(): IServiceIrregularVerbs =
        client().create(IServiceIrregularVerbs::class.java)

    private fun client(): Retrofit {
        val okHttpClientBuilder = OkHttpClient.Builder()
        return Retrofit.Builder()
            .baseUrl("https://files.example/apps/games/")
            .addConverterFactory(GsonConverterFactory.create()).client(okHttpClientBuilder.build())
            .build()
    }
}
