/*
 * Retrofit endpoint that fetches one section's likely-subject categories from a JSON file whose
 * name embeds the section code.
 */
package com.garrino.examen.data.likelysubject

import retrofit2.http.GET
import retrofit2.http.Path

interface IServiceLikelySubject {

    @GET("Sujets_Probables_{sectionName}.json")
    suspend fun getCategoryLikelySubject(@Path(encoded = true, value = "sectionName") category: String?): List<LikelySubjectCategoryEntity>
}
