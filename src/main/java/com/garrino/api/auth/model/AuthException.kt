package com.garrino.api.auth.model

/**
 * The sign-in server refused a request; error is the server's error code (such as
 * "invalid_grant" or "user_exists") when it gave one.
 */
class AuthException(val error: String?, cause: Throwable? = null) : Exception(error, cause)
