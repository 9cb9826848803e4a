/*
 * An IOException that carries the HTTP response that caused it. The response is null when the
 * no-argument constructor is used.
 */
package com.garrino.api.agentSmith;

import java.io.IOException;

import okhttp3.Response;

public class TokenException extends IOException {
    private Response response;

    public TokenException(Response response) {
        this.response = response;
    }

    public TokenException() {
    }

    public Response getResponse() {
        return response;
    }
}
