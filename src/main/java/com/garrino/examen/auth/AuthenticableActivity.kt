/*
 * Base for activities that launch the sign-in or register flow through authRequest. A non-null
 * token is first handed to the app, then onUserAuthenticated runs; a null result triggers neither.
 */
package com.garrino.examen.auth

import com.garrino.examen.core.BaseActivity
import com.garrino.examen.utils.getApp

abstract class AuthenticableActivity : BaseActivity() {
    protected val authRequest = registerForActivityResult(AuthenticableActivityAuthContract()) {
        it?.let {
            getApp().onUserAuthenticated(it)
            onUserAuthenticated()
        }
    }

    abstract fun onUserAuthenticated()
}
