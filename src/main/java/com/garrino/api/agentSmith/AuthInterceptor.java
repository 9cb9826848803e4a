/*
 * Adds a bearer Authorization header to each outgoing request when a token was given, and turns a
 * 401 reply into a TokenException thrown up the call chain.
 */
package com.garrino.api.agentSmith;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {
    private final String token;

    public AuthInterceptor(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = proceedWithToken(chain);

        // TokenException is an IOException, so it fails the OkHttp call like a network error while
        // still carrying the 401 response.
        if (response.code() == 401) {
            throw new TokenException(response);
        }

        return response;
    }

    private synchronized Response proceedWithToken(Chain chain) throws IOException {
        // A null token sends the request unchanged.
        if (token == null) {
            return chain.proceed(chain.request());
        }

        return chain.proceed(buildAuthRequest(chain));
    }

    private Request buildAuthRequest(Chain chain) {
        return chain.request().newBuilder()
                .addHeader("Authorization", BearerToken.format(token))
                .build();
    }
}
