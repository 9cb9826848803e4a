/*
 * Wraps a lazily built Retrofit client for the likely-subjects asset folder and exposes one
 * suspend call that returns a section's parsed categories.
 */
package com.garrino.examen.data.likelysubject

import android.content.Context
import android.util.Log

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ServiceLikelySubject(private val context: Context) {

    /**
     * Created once on the first request; the base URL ends with a slash so relative file names
     * resolve inside that folder.
     */
    private val service: IServiceLikelySubject by lazy {
        val clientBuilder = OkHttpClient.Builder()

        val retrofitBuilder = Retrofit.Builder()
            .baseUrl("https://mobile-assets.example/ApplicationsMobiles/Bac/SujetsProbables/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(clientBuilder.build())
            .build()

        retrofitBuilder.create(IServiceLikelySubject::class.java)
    }

    private fun logOk2Curl(message: String) {
        Log.d("Ok2Curl", message)
    }

    /**
     * Network and parse errors reach the caller unchanged, since nothing here catches them.
     */
    suspend fun geLikelySubjectCategoryList(sectionName: String?): List<LikelySubjectCategoryEntity> = service.getCategoryLikelySubject(sectionName)
}
