/*
 * Exception that carries only a message, set through its single constructor.
 */
package com.garrino.examen.data.exception

class ApiException : Exception {
    constructor(msg: String) : super(msg) {}
}
