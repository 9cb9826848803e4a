/*
 * Fetches the remote news file and returns the item that matches the user's section for an exam
 * type, or null. The Retrofit service is built lazily, on the first getNews call. getNews runs the
 * request and the section lookup on the IO dispatcher, maps the section to one of the three
 * wrapper entries, and drops entries flagged inactive. Network and parse exceptions are not caught
 * here and reach the caller.
 */
package com.garrino.examen.data.news

import android.content.Context
import android.util.Log

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.news.News
import com.garrino.examen.domain.news.NewsRepository
import com.garrino.examen.domain.section.Section
import com.garrino.examen.domain.section.SectionRepository

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NewsRepositoryImpl(
    private val context: Context,
    private val sectionRepository: SectionRepository
) : NewsRepository {

    /**
     * The short timeouts (2 s connect, 1 s read and write) make a slow server fail fast with an
     * exception instead of blocking the caller.
     */
    private val service: IServiceNews by lazy {
        Retrofit.Builder()
            .baseUrl(
                "https://mobile-content.example/" +
                        "apps/news/"
            )
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(2L, TimeUnit.SECONDS)
                    .readTimeout(1L, TimeUnit.SECONDS)
                    .writeTimeout(1L, TimeUnit.SECONDS)
                    .build()
            )
            .build().create(IServiceNews::class.java)
    }

    private fun logOk2Curl(message: String) {
        Log.d("Ok2Curl", message)
    }

    override suspend fun getNews(examType: ExamType): News? = withContext(Dispatchers.IO) {
        // The fetch runs before the section lookup, so a request is made even when the section
        // maps to no news.
        val newsEntityWrapper = service.getNews()
        val section = sectionRepository.getSection(examType)

        // For example, TERMINALE_STMG selects bac_techno, while any section not listed yields
        // null.
        val newsEntity = when (section) {
            Section.PREMIERE_GENERALE,
            Section.TERMINALE_GENERALE -> newsEntityWrapper.newsBacGeneral
            Section.PREMIERE_ST2S,
            Section.TERMINALE_ST2S,
            Section.PREMIERE_STI2D,
            Section.TERMINALE_STI2D,
            Section.PREMIERE_STL,
            Section.TERMINALE_STL,
            Section.PREMIERE_STMG,
            Section.TERMINALE_STMG -> newsEntityWrapper.newsBacTechno
            Section.TROISIEME -> newsEntityWrapper.newsTroisieme
            else -> null
        }

        if (newsEntity == null || !newsEntity.newsActive) {
            return@withContext null
        }

        News(newsEntity.title, newsEntity.body)
    }
}
