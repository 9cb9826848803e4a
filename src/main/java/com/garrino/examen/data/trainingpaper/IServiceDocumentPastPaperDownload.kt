/*
 * Declares one GET endpoint whose path is the id itself, inserted without URL encoding.
 */
package com.garrino.examen.data.trainingpaper

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

interface IServiceDocumentPastPaperDownload {
    @GET(value = "{okulusId}")
    suspend fun getPastPaperPDF(@Path(value = "okulusId", encoded = true) okulusId: String): ResponseBody
}
