/*
 * Exception with no message or cause, so handlers tell it apart by type alone.
 */
package com.garrino.examen.data.exception

class SubscribedUserException : Exception() {
}
