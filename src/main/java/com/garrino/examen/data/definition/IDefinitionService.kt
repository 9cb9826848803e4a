/*
 * Retrofit interface with a single GET of definitions.json relative to the base URL, decoded by
 * Gson into DefinitionDataEntity.
 */
package com.garrino.examen.data.definition

import retrofit2.http.GET

interface IDefinitionService {

    @GET("definitions.json")
    suspend fun getDefinitionData(): DefinitionDataEntity

}
