/*
 * Sealed parent of the loading, success and error request statuses.
 */
package com.garrino.examen.core

sealed class RequestStatus<out T>
