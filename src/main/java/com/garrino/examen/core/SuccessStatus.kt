/*
 * Success status carrying a request result or one emitted item.
 */
package com.garrino.examen.core

class SuccessStatus<T>(val result: T) : RequestStatus<T>()
