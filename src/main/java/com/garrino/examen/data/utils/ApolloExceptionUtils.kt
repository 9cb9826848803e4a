/*
 * Runs a suspending call and rethrows Apollo network and composite failures as their underlying
 * cause, so callers can catch the real exception type. Any other exception propagates exactly as
 * it was thrown.
 */
package com.garrino.examen.data.utils

import com.apollographql.apollo3.exception.ApolloCompositeException
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException

/**
 * Unwraps Apollo wrappers so callers see the underlying cause, such as a socket timeout or a
 * TokenException raised by an interceptor.
 */
suspend fun <T> runAndConvertException(action: suspend () -> T): T {
    try {
        return action()
    } catch (e: ApolloCompositeException) {
        // In a composite failure, the second exception is checked before the first. A network
        // cause wins over an HTTP cause, and the composite itself is thrown only when nothing
        // nested is found.
        val networkEx = e.second as? ApolloNetworkException
            ?: e.first as? ApolloNetworkException
        val httpEx = e.second as? ApolloHttpException
            ?: e.first as? ApolloHttpException
        // A matched exception whose cause is null is skipped. For example, if first is an HTTP
        // failure caused by X and second is a network failure with no cause, X is thrown.
        val ex = networkEx?.cause
            ?: httpEx?.cause
            ?: e.cause
            ?: e
        throw ex
    } catch (e: ApolloNetworkException) {
        throw e.cause ?: e
    }
}
