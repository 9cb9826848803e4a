/*
 * Fetches one exam's FAQ over HTTP through a Retrofit service and flattens it into domain FaqData.
 * The service is built lazily on the first getFaqData call, using a plain OkHttp client and Gson
 * conversion. Each category adds its title to the category list and adds its questions, each
 * tagged with that title, to a single flat list.
 */
package com.garrino.examen.data.faq

import android.content.Context

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.faq.FaqData
import com.garrino.examen.domain.faq.FaqQuestion
import com.garrino.examen.domain.faq.FaqRepository

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FaqRepositoryImpl(context : Context) : FaqRepository {

    private val service: IFaqService by lazy { createFaqService(context) }

    private fun createFaqService(context : Context): IFaqService {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()

        val retrofit = Retrofit.Builder()
            .baseUrl("https://mobile-apps.example/MobileApps/FAQ/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(builder.build())
            .build()
        return retrofit.create(IFaqService::class.java)
    }

    override suspend fun getFaqData(examType: ExamType): FaqData {
        val categories = mutableListOf<String>()
        val flatQuestions = mutableListOf<FaqQuestion>()

        service.getFaq(examType.id)
            .forEach { entity ->
            categories.add(entity.title)
            // Order follows the response: categories A with two questions and B with one give
            // three questions tagged A, A, B.
            flatQuestions.addAll(entity.questionList.map { FaqQuestion(label = it.label, answer = it.answer, category = entity.title) })
        }
        return FaqData(faqQuestionList = flatQuestions, faqCategoryList = categories) }
}
