/*
 * Parses a hand-written category response with the generated CategoryShortQuery and checks the
 * fields that come out of it: the top-level title, nested children two levels deep, lesson and
 * quiz statuses, and an availability enum. It then checks that app resources resolve under
 * Robolectric, even though the test runs with a plain Application.
 */
package com.garrino.examen.data

import android.app.Application
import com.apollographql.apollo3.api.parseJsonResponse
import com.garrino.examen.R
import com.garrino.examen.data.type.Availability
import com.garrino.examen.data.type.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApolloLayerTest {

    @Test
    fun categoryResponseParsesWithItsChildrenAndResourcesLoad() {
        // SOMETHING_NEW is a status the Status enum does not define. It is checked below to come
        // out as UNKNOWN__.
        val json = """{"data":{"category":{"_id":"maths","title":"Maths",
            "lessons":[{"_id":"l1","status":"PUBLISHED"}],"quizzes":[],"okulusAssets":null,
            "childrensData":[null,{"_id":"algebra","title":"Algèbre","status":"PUBLISHED",
              "platformAvailability":{"mobile":"AVAILABLE"},"lessons":null,
              "quizzes":[{"_id":"q1","status":"SOMETHING_NEW"}],
              "childrensData":[{"_id":"equations","title":"Équations","status":"DRAFT",
                "platformAvailability":{"mobile":"UNAVAILABLE"},"lessons":[],"quizzes":[]}]}]}}}"""

        // dataAssertNoErrors throws if the response has errors or no data, so a bad parse fails
        // here. The category!! fails fast if the field came back null.
        val category = CategoryShortQuery("maths").parseJsonResponse(json).dataAssertNoErrors.category!!

        assertEquals("Maths", category.title)
        assertEquals(Status.PUBLISHED, category.lessons!!.single().status)
        val child = category.childrensData!!.single()
        assertEquals(Availability.AVAILABLE, child.platformAvailability.mobile)
        // An enum value the client does not know maps to UNKNOWN__, and the rest of the response
        // still parses.
        assertEquals(Status.UNKNOWN__, child.quizzes!!.single().status)
        assertEquals(Status.DRAFT, child.childrensData!!.single().status)

        // The string is read from the module's resources through Robolectric, with no activity
        // running.
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Examen", app.getString(R.string.app_name))
    }
}
