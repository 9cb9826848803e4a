/*
 * Turns a school section into an exam identifier and downloads that exam's date list from a JSON
 * endpoint through a Retrofit client. getExamDates picks "brevet", "bac_general" or "bac_techno"
 * and puts it into the request path. The repository then maps the returned entities into domain
 * objects.
 */
package com.garrino.examen.data.examdates

import android.content.Context
import android.util.Log

import com.garrino.examen.data.R
import com.garrino.examen.domain.section.Section

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class ExamDateService(val context: Context) {

    /**
     * Built on first use, so the HTTP client and Retrofit proxy are created once per
     * ExamDateService instance and reused by later calls.
     */
    private val service: IServiceExamDates by lazy {
        val okHttpClient = OkHttpClient.Builder()

        Retrofit.Builder()
            .baseUrl("https://exam-content.example/Bac/DatesduBac/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient.build())
            .build()
            .create(IServiceExamDates::class.java)
    }

    private fun logOkHttp(message: String) {
        Log.d("Ok2Curl", message)
    }

    suspend fun getExamDates(section: Section): List<ExamDatesEntity> {
        // Used as an expression, so the when must cover every Section value, and any new section
        // needs a branch here. Example: TERMINALE_STMG gives "bac_techno", which requests
        // dates_bac_techno.json.
        val exam = when (section) {
            Section.SIXIEME,
            Section.CINQUIEME,
            Section.QUATRIEME,
            Section.TROISIEME -> "brevet"
            Section.SECONDE,
            Section.PREMIERE_GENERALE,
            Section.TERMINALE_GENERALE -> "bac_general"
            Section.PREMIERE_ST2S,
            Section.TERMINALE_ST2S,
            Section.PREMIERE_STI2D,
            Section.TERMINALE_STI2D,
            Section.PREMIERE_STL,
            Section.TERMINALE_STL,
            Section.PREMIERE_STMG,
            Section.TERMINALE_STMG -> "bac_techno"
            // BAC_PRO has no date file, so the call fails with a localized message before any
            // request is made.
            Section.BAC_PRO -> throw IllegalStateException(context.getString(R.string.no_exam_dates))
        }

        return service.getExamDates(exam)
    }
}
