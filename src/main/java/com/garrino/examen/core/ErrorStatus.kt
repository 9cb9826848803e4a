/*
 * Failure status that carries an error message observers can consume once.
 */
package com.garrino.examen.core

class ErrorStatus<T>(val message: Consumable<String>) : RequestStatus<T>()
