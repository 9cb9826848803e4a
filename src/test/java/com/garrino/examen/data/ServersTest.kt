/*
 * Runs the app's auth and GraphQL clients against the servers they reach by their host names. It
 * checks four things: a level's subjects load, a new account registers and signs in, an expired
 * access token is refreshed, and deleting a subscribed user raises a domain error. All tests share
 * one AuthManager and one GraphQLService, built on the Robolectric application. Each test blocks
 * on its coroutine calls with runBlocking.
 */
package com.garrino.examen.data

import android.app.Application
import android.content.Context
import android.util.Base64
import com.garrino.api.auth.AuthManager
import com.garrino.api.auth.model.AuthException
import com.garrino.examen.data.exception.SubscribedUserException
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Needs `bash stubs/server.sh start`: the app's own clients, built as BaseApplication builds them,
 * reach the loopback stand-ins by the code's host names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServersTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * This AuthManager is handed to GraphQLService, and the removal test relies on a sign-in made
     * here applying to its GraphQL call.
     */
    private val authManager = AuthManager(context, false)
    private val graphQLService = GraphQLService(context, authManager)

    @Test
    fun levelSubjectsLoadThroughGraphQLService() = runBlocking {
        val level = graphQLService.getCategoryListNetworkFirst("600eab508bc486d422044fd3")!!

        assertTrue(level.childrensData!!.size > 1)
    }

    @Test
    fun accountRegistersThenSignsInAndAWrongPasswordIsRefused() = runBlocking {
        // A random UUID gives each run a new address, so reruns never collide with an account
        // created before.
        val email = "eleve-${UUID.randomUUID()}@exemple.fr"
        authManager.register(email, "Motdepasse1!")

        assertEquals(email, authManager.login(email, "Motdepasse1!").email)
        assertTrue(authManager.isConnected)
        // runCatching turns the thrown error into a value. The cast fails the test if anything
        // other than an AuthException was thrown.
        val refused = runCatching { authManager.login(email, "mauvais") }.exceptionOrNull()
        assertEquals("invalid_grant", (refused as AuthException).error)
    }

    @Test
    fun expiredTokenIsRefreshedOnce() = runBlocking {
        val token = authManager.login("camille.martin@exemple.fr", "Revision2024!").accessToken
        val preferences = context.getSharedPreferences("auth", Context.MODE_PRIVATE)
        // The key is found by matching the stored value, so the test does not depend on the name
        // under which the client stores the access token.
        val key = preferences.all.entries.single { it.value == token }.key
        val parts = token.split(".")
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        // Decodes the JWT payload and sets its exp claim to 1, one second after the epoch, so the
        // token is long expired. The header and signature parts are kept as they were.
        val claims = String(Base64.decode(parts[1], flags)).replace(Regex("\"exp\":\\d+"), "\"exp\":1")
        // Re-encodes the claims with the same URL-safe, unpadded, unwrapped flags used to decode
        // them, then rejoins the three parts with dots.
        val expired = listOf(parts[0], Base64.encodeToString(claims.toByteArray(), flags), parts[2]).joinToString(".")
        // commit writes synchronously, so the getToken call below reads the expired token.
        preferences.edit().putString(key, expired).commit()

        val refreshed = authManager.getToken()!!
        assertNotEquals(expired, refreshed.accessToken)
        // expirationTimeSeconds is in seconds, so it is multiplied by 1000 to compare it with the
        // clock in milliseconds.
        assertTrue(refreshed.expirationTimeSeconds * 1000 > System.currentTimeMillis())
        // A second getToken returns the same access token. This shows the refreshed token was
        // stored and no second refresh took place.
        assertEquals(refreshed.accessToken, authManager.getToken()!!.accessToken)
    }

    @Test
    fun deletingASubscribedUserGivesItsDomainError() = runBlocking {
        authManager.login("lucas.bernard@exemple.fr", "Abonnement2024!")

        // runCatching keeps the failure so that only the exception's type is asserted.
        val error = runCatching { graphQLService.removeUser() }.exceptionOrNull()
        assertTrue(error is SubscribedUserException)
    }
}
