/*
 * Picks a simulator JSON file by section and downloads it with Retrofit, which parses it with Gson
 * into GradeSimulatorEntity. The Retrofit proxy is created once, on first use, and then reused.
 */
package com.garrino.examen.data.gradesimulator

import android.content.Context

import com.garrino.examen.data.R
import com.garrino.examen.domain.section.Section

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GradeSimulatorService(val context: Context) {

    /**
     * lazy defers client setup until the first request, and its default mode is synchronized, so
     * concurrent first calls build one proxy.
     */
    private val service: IServiceGradeSimulator by lazy {
        val builder = OkHttpClient.Builder()

        Retrofit.Builder()
            .baseUrl("https://static.example/mobile/grades/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(builder.build())
            .build()
            .create(IServiceGradeSimulator::class.java)
    }

    suspend fun getGradeSimulator(section: Section): GradeSimulatorEntity {
        // General sections of both years share one file, and the four technological tracks share
        // another; for example, TERMINALE_STMG gets the techno file.
        val fileName = when (section) {
            Section.PREMIERE_GENERALE,
            Section.TERMINALE_GENERALE -> "simulateur-bac-general-v2023.json"

            Section.PREMIERE_ST2S,
            Section.PREMIERE_STI2D,
            Section.PREMIERE_STL,
            Section.PREMIERE_STMG,
            Section.TERMINALE_ST2S,
            Section.TERMINALE_STI2D,
            Section.TERMINALE_STL,
            Section.TERMINALE_STMG -> "simulateur-bac-techno-v2023.json"

            else -> {
                // Any other section has no simulator and throws IllegalStateException before any
                // request.
                error(context.getString(R.string.no_grade_simulator_for_section))
            }
        }

        // The file name is relative, so Retrofit resolves it against the base URL.
        return service.getGradeSimulator(url = fileName)
    }
}
