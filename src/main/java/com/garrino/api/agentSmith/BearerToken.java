/*
 * Prefixes a token with the Bearer scheme to form an Authorization header value.
 */
package com.garrino.api.agentSmith;

public class BearerToken {
    public static String format(String token) {
        return "Bearer " + token;
    }
}
