/*
 * Downloads a past-paper document as a raw response body through a Retrofit client that is built
 * lazily on first use, with a Chucker interceptor recording its HTTP traffic.
 */
package com.garrino.examen.data.trainingpaper

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

class DocumentPastPaperDownloadService(context: Context) {

    private val service: IServiceDocumentPastPaperDownload by lazy {
        val client = OkHttpClient.Builder()
        client.addInterceptor(
            ChuckerInterceptor.Builder(context).build()
        )
        Retrofit.Builder()
            .client(client.build())
            .baseUrl("https://documents.example/prod/papers/")
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(
                IServiceDocumentPastPaperDownload::class.java
            )
    }


    suspend fun downloadDocumentPastPaper(
        okulusId: String
    ): ResponseBody {
        // The body comes back unread and open, so the caller must consume and close it.
        return service.getPastPaperPDF(okulusId)
    }

}
