/*
 * Fetches the definitions JSON over HTTP with Retrofit and Gson and maps each DefinitionEntity to
 * a domain Definition. The result is wrapped together with the two filter lists in a
 * DefinitionWithFilters. The Retrofit service is built on first use and reused for every later
 * call.
 */
package com.garrino.examen.data.definition

import android.content.Context
import com.garrino.examen.domain.definition.Definition
import com.garrino.examen.domain.definition.DefinitionRepository
import com.garrino.examen.domain.definition.DefinitionWithFilters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class DefinitionRepositoryImpl(context: Context) : DefinitionRepository {

    /**
     * by lazy builds the client once, with synchronized initialisation. The base URL must end with
     * a slash for Retrofit to resolve relative paths such as definitions.json.
     */
    private val service: IDefinitionService by lazy {
        val httpClient = OkHttpClient.Builder()

        val retrofit = Retrofit.Builder()
            .baseUrl("https://garrino-public.s3-eu-west-1.amazonaws.com/SuperBac/SuperBac/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient.build())
            .build()

        retrofit.create(IDefinitionService::class.java)
    }

    override suspend fun getDefinitionsWithFilters(
    ): DefinitionWithFilters {
        // The network call and the mapping both run on the IO dispatcher, and a network or parsing
        // failure propagates to the caller as an exception.
        return withContext(Dispatchers.IO) {
            val definitionDataEntity = service.getDefinitionData()
            // Fields are passed by position, so their order must match the Definition constructor.
            val definitionList = definitionDataEntity.definitionList.map { definitionEntity ->
                Definition(
                    definitionEntity.name,
                    definitionEntity.description,
                    definitionEntity.letter,
                    definitionEntity.subject,
                    definitionEntity.theme
                )
            }
            // The filter lists are passed through as received, not derived from the definitions.
            DefinitionWithFilters(
                definitionList,
                definitionDataEntity.subjectFilterList,
                definitionDataEntity.themeFilterList
            )
        }
    }
}
