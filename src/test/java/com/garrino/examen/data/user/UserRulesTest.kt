/*
 * Checks two user rules on the real repositories. First, premium status is read from the roles
 * inside the stored access token. Second, an anonymous user may open a quiz until one quiz status
 * marked END exists for the section. signIn writes a hand-built JWT, whose signature part is just
 * the text sig, into the auth SharedPreferences file the AuthManager is built over. No network
 * sign-in takes place. userRepository shares the same AuthManager and SectionRepositoryImpl the
 * tests use directly.
 */
package com.garrino.examen.data.user

import android.app.Application
import android.content.Context
import com.garrino.api.auth.AuthManager
import com.garrino.examen.data.GraphQLService
import com.garrino.examen.data.section.SectionRepositoryImpl
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.revision.interactor.CanOpenQuizAsAnonymous
import com.garrino.examen.domain.section.Section
import com.garrino.examen.start.Host
import com.garrino.userlearningdatastorage.ContentStatus
import com.garrino.userlearningdatastorage.UserDatabaseHelper
import com.garrino.userlearningdatastorage.entities.StandardQuizStatusDb
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRulesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    // As BaseApplication builds it.
    private val authManager = AuthManager(context, false)
    /**
     * The quiz test sets the section and looks up database names through this repository, and
     * userRepository is built on this same instance.
     */
    private val sectionRepository = SectionRepositoryImpl(context)
    private val userRepository = UserRepositoryImpl(context, sectionRepository, authManager, GraphQLService(context, authManager))

    /** Keeps a sign-in token in the client's store, as a password sign-in does. */
    private fun signIn(realmRoles: String, clientRoles: String) {
        // JWT segments are base64url without padding, which is what this encoder produces.
        val encoder = Base64.getUrlEncoder().withoutPadding()
        // exp is the current time plus 300 seconds, five minutes ahead, so the token reads as
        // valid. The roles are spliced in as raw JSON, so each argument must be empty or a
        // comma-separated list of quoted strings. The other client also lists abonne, and the test
        // expects that not to count.
        val claims = """{"iss":"https://auth.example/realms/examen","azp":"examen-app","exp":${System.currentTimeMillis() / 1000 + 300},
            "iat":0,"email":"a@b.c","sub":"user-1","realm_access":{"roles":[$realmRoles]},
            "resource_access":{"examen-app":{"roles":[$clientRoles]},"other":{"roles":["abonne"]}}}"""
        // Header, claims and signature are each encoded on their own, then joined with dots.
        val jwt = listOf("""{"alg":"HS256"}""", claims, "sig").joinToString(".") { encoder.encodeToString(it.toByteArray()) }
        // commit writes at once, so the next repository call already sees the new token. Each call
        // to signIn overwrites the token from the previous call.
        context.getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
            .putString("access_token", jwt).putString("refresh_token", "refresh").commit()
    }

    @Test
    fun tokenRolesDecidePremium() = runBlocking {
        assertFalse(userRepository.isConnected())
        assertFalse(userRepository.isPremium())
        // on_hold alone in the app's client is not premium, even with abonne present under the
        // other client.
        signIn(realmRoles = "", clientRoles = "\"on_hold\"")
        assertTrue(userRepository.isConnected())
        assertEquals("user-1", userRepository.getUserSsoId())
        assertFalse(userRepository.isPremium())
        signIn(realmRoles = "", clientRoles = "\"abonne\"")
        assertTrue(userRepository.isPremium())
        // A realm role counts too: digipass with no client role is premium.
        signIn(realmRoles = "\"digipass\"", clientRoles = "")
        assertTrue(userRepository.isPremium())
        userRepository.logOut()
        assertFalse(userRepository.isConnected())
    }

    @Test
    fun anonymousUserGetsOneFreeQuiz() = runBlocking(Dispatchers.IO) {
        Host.startProcess()
        sectionRepository.setSection(Section.TERMINALE_GENERALE)
        val canOpenQuizAsAnonymous = CanOpenQuizAsAnonymous(userRepository)
        assertTrue(canOpenQuizAsAnonymous.execute(ExamType.BAC))

        val dbHelper = UserDatabaseHelper.getInstance(context)
        // The status row needs the section's id in the user database, looked up by the BAC
        // section's database name.
        val sectionId = dbHelper.getSectionId(sectionRepository.getSectionDbName(ExamType.BAC))
        // A single quiz recorded as END for this section is enough to spend the anonymous user's
        // free quiz.
        dbHelper.db.standardQuizStatusDao().insertOrUpdateQuizStatus(StandardQuizStatusDb("quiz1", sectionId, ContentStatus.END))
        assertFalse(canOpenQuizAsAnonymous.execute(ExamType.BAC))
    }
}
