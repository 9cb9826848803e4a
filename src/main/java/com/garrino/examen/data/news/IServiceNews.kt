/*
 * Retrofit endpoint that fetches the news JSON file relative to the client's base URL.
 */
package com.garrino.examen.data.news

import retrofit2.http.GET

interface IServiceNews {
    @GET("news_examens.json")
    suspend fun getNews() : NewsEntityWrapper
}
