/*
 * OkHttp interceptor that adds a Bearer Authorization header only when a token exists. It turns
 * any 401 reply into a TokenException.
 */
package com.garrino.examen.data.user

import com.garrino.examen.data.exception.TokenException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

private const val AUTHORIZATION = "Authorization"
private const val KEY_BEARER = "Bearer "

class AuthHeaderProvider(private val token: String?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = attemptRequest(chain)
        // 401: the token was rejected by the server
        if (response.code == 401) {
            // The caller gets the exception, which carries the response, in place of the 401
            // response.
            throw TokenException(response)
        }
        return response
    }

    @Synchronized
    private fun attemptRequest(chain: Interceptor.Chain): Response {
        return if (token != null) {
            chain.proceed(withAuthHeader(chain))
        } else {
            chain.proceed(chain.request())
        }
    }

    /**
     * Called only when token is non-null, so the !! cannot fail; for example, token abc gives the
     * header value Bearer abc.
     */
    private fun withAuthHeader(chain: Interceptor.Chain): Request = chain.request()
        .newBuilder()
        .addHeader(AUTHORIZATION, buildBearer(token!!))
        .build()

    private fun buildBearer(value: String) = KEY_BEARER + value
}
