/*
 * Retrofit endpoint that loads faq_<exam>.json, with the exam id inserted into the path unencoded.
 */
package com.garrino.examen.data.faq

import retrofit2.http.GET
import retrofit2.http.Path

interface IFaqService {
    @GET("faq_{exam}.json")
    suspend fun getFaq(@Path(value = "exam", encoded = true) exam: String) : List<FaqCategoryEntity>
}
