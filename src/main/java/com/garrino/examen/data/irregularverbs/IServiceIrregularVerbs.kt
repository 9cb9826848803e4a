/*
 * Retrofit endpoint that downloads the verb JSON file as a list of entities.
 */
package com.garrino.examen.data.irregularverbs

import retrofit2.http.GET

interface IServiceIrregularVerbs {
    @GET("brevet-verbes-irreguliers-anglais.json")
    suspend fun getIrregularVerbList(): List<IrregularVerbEntity>
}
