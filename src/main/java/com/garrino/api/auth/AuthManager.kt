/*
 * Keeps a signed-in user's tokens in private shared preferences and talks to the sign-in server
 * through a Retrofit AuthService that is built on first use. login and refreshToken both end in
 * save, which stores the new access and refresh tokens together and decodes the access token's
 * claims into a KeycloakToken. getToken reads the stored access token and calls refreshToken only
 * once its expiry has passed. Every network call is moved to Dispatchers.IO, and HTTP failures
 * become an AuthException through toAuthException, which reads the error code from the JSON error
 * body. logOut clears the whole preferences file, and that is what turns isConnected false.
 */
package com.garrino.api.auth

import android.content.Context
import android.util.Base64
import com.garrino.api.auth.internal.AuthService
import com.garrino.api.auth.internal.model.Payload
import com.garrino.api.auth.internal.model.RegisterParam
import com.garrino.api.auth.internal.model.TokenResponse
import com.garrino.api.auth.model.AuthException
import com.garrino.api.auth.model.KeycloakToken
import com.google.gson.Gson
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The sign-in server; every endpoint lies under its realm.
 */
const val AUTH_BASE_URL = "https://auth.example/"

/**
 * Sent as the client_id form field on both the password grant and the refresh grant.
 */
private const val CLIENT_ID = "examen-app"
/**
 * This class writes only the two token keys below to this file, so logOut can clear the whole file
 * without touching other data.
 */
private const val PREFERENCES_NAME = "auth"
private const val KEY_ACCESS_TOKEN = "access_token"
private const val KEY_REFRESH_TOKEN = "refresh_token"

/**
 * Signs the user in against the sign-in server and keeps the tokens across starts. The access
 * token is refreshed when it has expired; a refresh token that the server refuses signs the user
 * out. loggingEnabled logs the requests with their bodies.
 */
class AuthManager(private val context: Context, private val loggingEnabled: Boolean) {

    /**
     * One Gson instance serves both Retrofit's converter and the manual parsing of token claims
     * and error bodies.
     */
    private val gson = Gson()

    /**
     * Resolved on first use rather than when the manager is constructed.
     */
    private val preferences by lazy {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Built once, on the first request. Both timeouts are 15 seconds, so a connection that stalls
     * fails after 15 s with an IOException. The methods below catch only HttpException, so that
     * IOException passes unchanged to the caller.
     */
    private val service: AuthService by lazy {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
        // With logging on, request and response bodies are logged in full, but the Authorization
        // header's value is masked.
        if (loggingEnabled) {
            okHttpClient.addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
                redactHeader("Authorization")
            })
        }
        Retrofit.Builder()
            .baseUrl(AUTH_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient.build())
            .build()
            .create(AuthService::class.java)
    }

    /**
     * True while a refresh token is kept, that is from sign-in to sign-out.
     */
    val isConnected: Boolean
        get() = preferences.getString(KEY_REFRESH_TOKEN, null) != null

    /**
     * The current token, refreshed first if it has expired; null when no user is signed in.
     */
    suspend fun getToken(): KeycloakToken? {
        // No stored access token counts as signed out, and the refresh token is not consulted in
        // that case.
        val accessToken = preferences.getString(KEY_ACCESS_TOKEN, null) ?: return null
        val token = toKeycloakToken(accessToken)
        // The expiry is in epoch seconds, so it is scaled to milliseconds before the comparison.
        // For example, an expiry of 1000 becomes 1000000 ms. The stored token is returned while
        // the clock is below that value; otherwise a refresh request is made.
        return if (token.expirationTimeSeconds * 1000 > System.currentTimeMillis()) token else refreshToken()
    }

    /**
     * Asks the server for a new token; null when no user is signed in or the server refuses the
     * refresh token, which then signs the user out.
     */
    suspend fun refreshToken(): KeycloakToken? {
        val refreshToken = preferences.getString(KEY_REFRESH_TOKEN, null) ?: return null
        val response = try {
            withContext(Dispatchers.IO) { service.refreshToken(CLIENT_ID, refreshToken) }
        } catch (e: HttpException) {
            // A 400 or 401 on the refresh grant means the server refused the refresh token, so
            // both stored tokens are cleared and null is returned instead of an exception. Any
            // other status, such as 503, keeps the tokens and throws.
            if (e.code() == 400 || e.code() == 401) {
                logOut()
                return null
            }
            throw toAuthException(e.code(), e.response()?.errorBody(), e)
        }
        // The refresh token in the response replaces the stored one, so the next refresh sends the
        // new value.
        return save(response)
    }

    /**
     * Signs in with the password grant; a wrong email or password throws an AuthException.
     */
    suspend fun login(email: String, password: String): KeycloakToken {
        val response = try {
            // A refused sign-in arrives as an HttpException. The error code in its body, such as
            // the invalid_grant that SignInPasswordFragment tests for, becomes the AuthException's
            // error.
            withContext(Dispatchers.IO) { service.getToken(CLIENT_ID, email, password) }
        } catch (e: HttpException) {
            throw toAuthException(e.code(), e.response()?.errorBody(), e)
        }
        return save(response)
    }

    /**
     * Creates the account; an email already registered throws an AuthException.
     */
    suspend fun register(email: String, password: String) {
        val response = withContext(Dispatchers.IO) {
            // The device's language code, for example fr, is sent along with the new account.
            service.register(RegisterParam(email, password, Locale.getDefault().language))
        }
        // The call returns a Response rather than a body, so a non-2xx status does not throw by
        // itself and has to be checked here.
        if (!response.isSuccessful) {
            throw toAuthException(response.code(), response.errorBody(), null)
        }
    }

    /**
     * Asks the server to send the password reset email.
     */
    suspend fun resetPassword(email: String) {
        // The body is serialised as a JSON object with the single key email.
        val response = withContext(Dispatchers.IO) { service.resetPassword(mapOf("email" to email)) }
        if (!response.isSuccessful) {
            throw toAuthException(response.code(), response.errorBody(), null)
        }
    }

    fun logOut() {
        // Removes every key in the file, both tokens included. apply changes the in-memory values
        // at once and writes them to disk later.
        preferences.edit().clear().apply()
    }

    /**
     * Both tokens go into one edit, so they are stored together. The returned token's claims are
     * decoded from the new access token, not from other response fields.
     */
    private fun save(response: TokenResponse): KeycloakToken {
        preferences.edit()
            .putString(KEY_ACCESS_TOKEN, response.accessToken)
            .putString(KEY_REFRESH_TOKEN, response.refreshToken)
            .apply()
        return toKeycloakToken(response.accessToken)
    }

    /**
     * The claims are the JWT's middle part, base64url-encoded JSON.
     */
    private fun toKeycloakToken(accessToken: String): KeycloakToken {
        // A JWT has the form header.claims.signature, so index 1 is the claims part. URL_SAFE
        // reads the - and _ alphabet, and NO_PADDING accepts the missing = padding. A string with
        // no dot makes the index throw.
        val claims = Base64.decode(accessToken.split(".")[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return KeycloakToken(accessToken, gson.fromJson(String(claims, Charsets.UTF_8), Payload::class.java))
    }

    private fun toAuthException(code: Int, errorBody: ResponseBody?, cause: Throwable?): AuthException {
        val error = try {
            // The error body may be absent, may not be JSON, or may lack an error field; in each
            // case error is null. The message then falls back to the status, for example "HTTP
            // 503".
            gson.fromJson(errorBody?.string(), Map::class.java)?.get("error") as? String
        } catch (e: Exception) {
            null
        }
        return AuthException(error ?: "HTTP $code", cause)
    }
}
