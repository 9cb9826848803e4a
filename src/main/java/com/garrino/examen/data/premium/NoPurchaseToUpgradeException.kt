/*
 * Declares an exception type that carries no message or cause.
 */
package com.garrino.examen.data.premium

class NoPurchaseToUpgradeException : Exception()
