/*
 * IOException that holds an OkHttp Response so handlers can inspect it.
 */
package com.garrino.examen.data.exception

import java.io.IOException

import okhttp3.Response

class TokenException(val response: Response) : IOException() {

}
