package com.garrino.examen.data

import android.app.Application
import com.apollographql.apollo3.api.parseJsonResponse
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Needs `bash stubs/server.sh start`: the app's learning host answers from the loopback stand-in
 * through the test JVM's hosts file and trust store, and the app's own query parses the answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LearningApiOverHttpsTest {

    @Test
    fun levelRootCategoryListsItsSubjectsAndChapters() {
        val query = CategoryListQuery("600eab508bc486d422044fd3")
        val body = Gson().toJson(mapOf("operationName" to query.name(), "query" to query.document(),
            "variables" to mapOf("parentId" to "600eab508bc486d422044fd3")))
        val request = Request.Builder().url("https://graphql.learning.example/graphql")
            .post(body.toRequestBody("application/json".toMediaType())).build()

        val json = OkHttpClient().newCall(request).execute().use { it.body!!.string() }

        val category = query.parseJsonResponse(json).dataAssertNoErrors.category!!
        assertEquals("Terminale générale", category.title)
        val subjects = category.childrensData!!.filterNotNull()
        assertTrue(subjects.size > 1)
        assertTrue(subjects.all { it.childrensData!!.size > 1 })
    }
}
