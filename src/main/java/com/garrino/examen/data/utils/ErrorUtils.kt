/*
 * Reads the messages and the code extension from GraphQL error lists. A null list gives an empty
 * string or null.
 */
package com.garrino.examen.data.utils

import com.apollographql.apollo3.api.Error

/**
 * The messages of the GraphQL errors, one per line.
 */
fun getErrorMessage(errors: List<Error>?): String =
    errors?.joinToString("\n") { it.message } ?: ""

/**
 * Without the JvmName, this extension and the top-level function would clash as the same static
 * method on the JVM.
 */
@JvmName("errorMessage")
fun List<Error>?.getErrorMessage(): String = getErrorMessage(this)

/**
 * The "code" extension of the first GraphQL error that has one, or null.
 */
fun List<Error>?.getStringErrorCode(): String? =
    this?.firstNotNullOfOrNull { it.extensions?.get("code") as? String }
