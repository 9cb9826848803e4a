/*
 * Carries a numeric HTTP response code along with the message, so a catcher can branch on the code
 * instead of parsing text.
 */
package com.garrino.asset.manager.internal;

/**
 * An HTTP answer other than a success, with its response code.
 */
public class ConnectionException extends Exception {

    private final int responseCode;

    public ConnectionException(int responseCode, String message) {
        super(message);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
