/*
 * Reported at the start of every request, before any result.
 */
package com.garrino.examen.core

class LoadingStatus<T> : RequestStatus<T>()
